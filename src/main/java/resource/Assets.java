/*
 * Reads a packaged asset as UTF-8 text through App.instance. An unset instance also ends in the
 * empty result, but a null path throws before the try.
 */
package resource;

import com.fongmi.android.tv.App;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class Assets {
    // Returns "" when the asset cannot be read.
    public static String read(String path) {
        if (path.startsWith("assets://")) {
            path = path.substring(9);
        }
        try (InputStream in = App.instance.getAssets().open(path)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            return "";
        }
    }
}
