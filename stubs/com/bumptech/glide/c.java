// Stand-in for the two file helpers the code calls in this package.
package com.bumptech.glide;

import com.fongmi.android.tv.App;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class c {
    // The file of that name in the app's cache folder; null for a null name.
    public static File T(String name) {
        return name == null ? null : new File(App.instance.getCacheDir(), name);
    }

    public static String c0(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
