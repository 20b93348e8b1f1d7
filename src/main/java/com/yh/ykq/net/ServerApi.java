/*
 * Sends ad reports to the app's server as form-encoded POSTs on one background thread, so callers
 * return at once and requests go out one after another in call order. Failures are only logged;
 * nothing is retried or passed back to the caller.
 */
package com.yh.ykq.net;

import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reports to the app's server.
 */
public class ServerApi {
    private static final String TAG = "ServerApi";
    /** The app's server. The default is the report server stand-in on this machine (see README). */
    public static String BASE_URL = "http://localhost:8090";
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /** Reports an ad show of one kind: 3 reward video, 4 interstitial. */
    public static void postAdToServer(int type) {
        post("/ad", "type=" + type);
    }

    /** Posts a form to the app's server off the main thread; reports go out in call order. */
    public static void post(String path, String form) {
        String url = BASE_URL + path;
        EXECUTOR.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
                // Asking for the response code completes the request and waits for the server's
                // answer before the next queued report starts.
                Log.d(TAG, path + " " + form + ": " + connection.getResponseCode());
                connection.disconnect();
            } catch (IOException e) {
                Log.e(TAG, path + " " + form + " failed", e);
            }
        });
    }
}
