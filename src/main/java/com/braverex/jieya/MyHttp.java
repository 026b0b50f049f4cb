package com.braverex.jieya;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asynchronous GET. The callback runs on the HTTP client's thread.
 */
public class MyHttp {

    public interface Callback {
        /**
         * ok is true with the body of a successful response; otherwise body says what failed.
         */
        void onResult(boolean ok, String body);
    }

    public static OkHttpClient client = new OkHttpClient();

    public static void asyncGet(String url, final Callback callback) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MyLog.info("GET " + url + " failed: " + e);
                callback.onResult(false, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response) {
                    String body = r.body().string();
                    callback.onResult(r.isSuccessful(), r.isSuccessful() ? body : "HTTP " + r.code());
                }
            }
        });
    }
}
