/*
 * Sends session payloads and error events as JSON in HTTP POST requests, to endpoints and with a
 * user agent taken from Configuration. Both overloads open their connection through
 * createUrlConnection and return the HTTP status code, or 0 when the request could not be made.
 */
package io.sentry.android.xingin.delivery;

import androidx.annotation.NonNull;

import io.sentry.android.xingin.config.Configuration;
import io.sentry.android.xingin.json.JsonStream;
import io.sentry.android.xingin.session.SessionTrackingPayload;
import io.sentry.android.xingin.utils.IOUtils;
import io.sentry.core.SentryEvent;
import io.sentry.core.SentryLevel;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

/**
 * 数据提交类
 */
public final class DefaultDelivery implements Delivery {

    /**
     * A sentinel that is not a real HTTP status, so callers can tell a local failure apart from
     * any answer from the server.
     */
    private static final int HTTP_REQUEST_FAILED = 0;

    /**
     * Returns null if the URL cannot be parsed or opened. Chunk length 0 selects the default chunk
     * size, so the body streams without a known content length.
     */
    private HttpURLConnection createUrlConnection(String endpoint, String useAgent){
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(endpoint).openConnection();
            connection.setDoOutput(true);
            connection.setChunkedStreamingMode(0);
            connection.addRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("User-agent", useAgent);
        } catch (Exception e){
        }
        return connection;
    }


    /**
     * Deliver the payload via http. The process should not die if an {@link IOException} or an
     * {@link Exception} occurs, since session tracking should not cause the whole application to
     * crash.
     */
    @Override
    public int deliver(@NonNull SessionTrackingPayload payload,@NonNull Configuration config) throws DeliveryFailureException {
        int responseCode = HTTP_REQUEST_FAILED;
        HttpURLConnection connection = null;
        JsonStream stream = null;
        try {
            connection = createUrlConnection(config.getSessionEndpoint(), config.getUserAgent());
            // A null connection means the endpoint could not be opened, so 0 is returned without
            // writing anything.
            if(connection == null){
                return responseCode;
            }
            try {
                OutputStream out = connection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(out, Charset.forName("UTF-8")));
                stream = new JsonStream(writer);
                payload.toStream(stream);
            } finally {
                // Closing the JSON stream flushes the buffered writer into the request body, so it
                // must happen before getResponseCode sends the request.
                IOUtils.closeQuietly(stream);
            }
            // getResponseCode completes the request and blocks until the server replies.
            responseCode = connection.getResponseCode();
        } catch (IOException exception) {
            return HTTP_REQUEST_FAILED;
        } catch (Exception e) {
            return HTTP_REQUEST_FAILED;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            IOUtils.close(connection);
        }

        return responseCode;
    }

    /**
     * 传递异常数据到服务器，不阻碍进程
     */
    @Override
    public int deliver(@NonNull SentryEvent event,@NonNull Configuration config) {
        // When automatic exception delivery is turned off in the configuration, this returns 0
        // with no network work.
        if(!config.isAutoDeliveryException()){
            return HTTP_REQUEST_FAILED;
        }
        HttpURLConnection connection = createUrlConnection(config.getEndpoint(), config.getUserAgent());
        try{
            OutputStream out = connection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(out, Charset.forName("UTF-8")));
            config.getSentryOptions().getSerializer().serialize(event, writer);
            connection.getInputStream().close();
            // Any non-2xx status is returned as it is; only exceptions map to 0.
            final int responseCode = connection.getResponseCode();
            return responseCode;
        } catch (Exception e){
            // Failures are logged at WARNING and reported as 0 instead of being thrown, which
            // matches the signature that declares no exception.
            config.getSentryOptions().getLogger().log(SentryLevel.WARNING, "Deliver sentry event has some exception:", e);
            return HTTP_REQUEST_FAILED;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
