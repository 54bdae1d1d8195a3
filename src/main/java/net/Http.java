/*
 * newCall uses one shared OkHttpClient and returns an unexecuted Call for the URL with the given
 * headers; an unparseable URL throws IllegalArgumentException.
 */
package net;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class Http {
    private static final OkHttpClient client = new OkHttpClient();

    public static Call newCall(String url, Headers headers) {
        return client.newCall(new Request.Builder().url(url).headers(headers).build());
    }
}
