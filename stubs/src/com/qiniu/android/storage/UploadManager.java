// Stand-in for the Qiniu Android SDK's com.qiniu.android.storage.UploadManager (the SDK is served by
// no registry). It puts each upload to the first host of its configuration's zone: PUT
// <host>/<key> with the bytes, the upload token as "Authorization: UpToken <token>", and answers with
// the storage's JSON. The storage here is the stand-in server on this machine, which speaks plain
// HTTP, so the request goes over HTTP whatever the configuration's https switch says.
package com.qiniu.android.storage;

import com.qiniu.android.http.DnsPrefetcher;
import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class UploadManager {
    private final Configuration config;
    private final ExecutorService executor;

    public UploadManager(Configuration config, int threads) {
        this.config = config;
        this.executor = Executors.newFixedThreadPool(Math.max(1, threads), runnable -> {
            Thread thread = new Thread(runnable, "qiniu-upload");
            thread.setDaemon(true);
            return thread;
        });
    }

    public void put(final byte[] data, final String key, final String token, final UpCompletionHandler handler,
                    final UploadOptions options) {
        executor.execute(() -> complete(key, syncPut(data, key, token, options), handler));
    }

    public void put(final String filePath, final String key, final String token, final UpCompletionHandler handler,
                    final UploadOptions options) {
        executor.execute(() -> complete(key, syncPut(filePath, key, token, options), handler));
    }

    public ResponseInfo syncPut(byte[] data, String key, String token, UploadOptions options) {
        return send(key, token, options, data, null);
    }

    public ResponseInfo syncPut(String filePath, String key, String token, UploadOptions options) {
        return send(key, token, options, null, new File(filePath));
    }

    private static void complete(String key, ResponseInfo info, UpCompletionHandler handler) {
        handler.complete(key, info, info.isOK() ? info.response : null);
    }

    private String url(String key) {
        String host = config.zone.upHosts()[0];
        if (!host.startsWith("http://") && !host.startsWith("https://")) {
            host = "http://" + host;
        }
        URL base;
        try {
            base = new URL(host.replaceFirst("^https://", "http://"));
        } catch (IOException e) {
            return host + "/" + key;
        }
        String address = DnsPrefetcher.getDnsPrefetcher().lookup(base.getHost());
        String authority = address == null ? base.getAuthority() : base.getAuthority().replace(base.getHost(), address);
        return "http://" + authority + base.getPath() + "/" + key;
    }

    private ResponseInfo send(String key, String token, UploadOptions options, byte[] data, File file) {
        // The progress recorder is never written here and is only cleared after a 200, so an
        // interrupted file upload always starts over; the Qiniu SDK instead resumes a recorded
        // upload from its saved progress.
        String recordKey = file != null && config.keyGen != null ? config.keyGen.gen(key, file) : null;
        HttpURLConnection connection = null;
        try {
            long length = data != null ? data.length : file.length();
            connection = (HttpURLConnection) new URL(url(key)).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(length);
            connection.setRequestProperty("Authorization", "UpToken " + token);
            // Only the MIME type and the progress and cancellation hooks of the options are used.
            // The extra params and the CRC switch are ignored, whereas the Qiniu SDK sends the
            // params with the upload and adds a CRC32 check when asked.
            if (options != null && options.mimeType != null) {
                connection.setRequestProperty("Content-Type", options.mimeType);
            }
            try (InputStream in = data != null ? new ByteArrayInputStream(data) : new FileInputStream(file);
                 OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[64 * 1024];
                long sent = 0;
                int n;
                while ((n = in.read(buffer)) > 0) {
                    if (options != null && options.cancellationSignal != null && options.cancellationSignal.isCancelled()) {
                        return new ResponseInfo(ResponseInfo.Cancelled, "", "cancelled by user", null);
                    }
                    out.write(buffer, 0, n);
                    sent += n;
                    if (options != null && options.progressHandler != null) {
                        options.progressHandler.progress(key, (double) sent / length);
                    }
                }
            }
            int code = connection.getResponseCode();
            String reqId = connection.getHeaderField("X-Reqid");
            InputStream body = code / 100 == 2 ? connection.getInputStream() : connection.getErrorStream();
            String text = body == null ? "" : new String(body.readAllBytes(), "UTF-8");
            JSONObject json = text.isEmpty() ? null : new JSONObject(text);
            if (code == 200 && recordKey != null && config.recorder != null) {
                config.recorder.del(recordKey);
            }
            return new ResponseInfo(code, reqId == null ? "" : reqId, code == 200 ? null : text, json);
        } catch (IOException | JSONException e) {
            return new ResponseInfo(ResponseInfo.NetworkError, "", e.getMessage(), null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
