package web.view.api;

import com.tencent.smtt.export.external.interfaces.X5netException;

import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * Abstract HTTP request, driven through start, read and followRedirect, with progress reported to
 * a Callback2.
 */
public abstract class UrlRequest {

    /**
     * Builder class for {@link UrlRequest} instances.
     */
    public abstract static class Builder {
        /**
         * Priorities rise from 0 (PRIORITY_IDLE) to 4 (PRIORITY_HIGHEST); setPriority expects one
         * of these five values.
         */
        public static final int PRIORITY_IDLE = 0;


        public static final int PRIORITY_LOW = 1;


        public static final int PRIORITY_MEDIUM = 2;


        public static final int PRIORITY_HIGH = 3;


        public static final int PRIORITY_HIGHEST = 4;

        /**
         * Sets the HTTP method verb to use for this request.
         *
         * @param method "GET", "POST" etc. Used for HTTP Request Line.
         * @return the builder to facilitate chaining
         */
        public abstract Builder setMethod(String method);

        /**
         * Sets one HTTP header.
         *
         * @param header the header name
         * @param value  the header value
         * @return the builder to facilitate chaining
         */
        public abstract UrlRequest.Builder addHeader(String header, String value);

        /**
         * Disables cache for the request.
         *
         * @return the builder to facilitate chaining
         */
        public abstract UrlRequest.Builder disableCache();



        /**
         * Sets priority of the request which should be one of the
         * {@code PRIORITY_} values.
         *
         * @param priority request priority.
         * @return the builder to facilitate chaining
         */
        public abstract UrlRequest.Builder setPriority(int priority);

        /**
         * 把url设置到request中
         */
        public abstract UrlRequest.Builder setUrl(String url);

        /**
         * Sets upload data. Allows to upload a single buffer.
         *
         * @param data Data to upload.
         * @return the builder to facilitate chaining.
         */
        public abstract UrlRequest.Builder setUploadData(byte[] data);

        /**
         * Creates a {@link UrlRequest} using configuration within this
         * {@link UrlRequest.Builder}.
         *
         * @return constructed {@link UrlRequest} using configuration within
         * this {@link UrlRequest.Builder}.
         */
        public abstract UrlRequest build();

        /**
         * Declared abstract, so each Builder subclass decides how the key and value are attached
         * to the request.
         */
        public abstract Builder addParameter(String key, String value);


    }

    /**
     * Callbacks for notifications about progress of a {@link UrlRequest}.
     */
    public abstract static class Callback2 {

        /**
         * Invoked whenever a redirect is encountered.
         *
         * @param request        the request being redirected
         * @param response       response information
         * @param newLocationUrl the location the request is redirected to
         */
        public abstract void onRedirectReceived(
                UrlRequest request, HttpResponse response, String newLocationUrl)
                throws Exception;

        /**
         * Invoked when first response is received.
         *
         * @param request  the request which has started to get a response
         * @param response response information
         */
        public void onResponseStarted(UrlRequest request, HttpResponse response) {
        }

        /**
         * Empty by default, so a subclass only overrides it when it needs the header map.
         */
        public void onHeadersReceived(UrlRequest request, HashMap<String, String> headers) {
        }




        /**
         * Invoked whenever part of the response body has been read.
         *
         * @param request      the request on which {@link UrlRequest#read} was called.
         * @param responseInfo response information.
         * @param byteBuffer   the buffer that was passed to {@link UrlRequest#read}.
         */
        public abstract void onReadCompleted(
                UrlRequest request, HttpResponse responseInfo, ByteBuffer byteBuffer)
                throws Exception;

        /**
         * Invoked when request is completed successfully.
         *
         * @param request      the request which has completed
         * @param responseInfo response information
         */
        public abstract void onSucceeded(UrlRequest request, HttpResponse responseInfo)
                throws Exception;

        /**
         * Invoked if request failed.
         *
         * @param request      the request which has failed.
         * @param responseInfo response information.
         * @param error        an exception representing why the failure occurred.
         */
        public abstract void onFailed(
                UrlRequest request, HttpResponse responseInfo,
                X5netException error);

        /**
         * Invoked if the request was cancelled via {@link UrlRequest#cancel}.
         */
        public abstract void onCanceled(UrlRequest request, HttpResponse responseInfo);

    }

    /**
     * Starts the request.
     */
    public abstract void start();

    /**
     * Follows a pending redirect.
     */
    public abstract void followRedirect();

    /**
     * Attempts to read part of the response body into the provided buffer.
     *
     * @param buffer {@link ByteBuffer} to write response body to.
     */
    public abstract void read(ByteBuffer buffer);

    /**
     * Cancels the request.
     */
    public abstract void cancel();

    /**
     * Returns {@code true} if the request is completed.
     */
    public abstract boolean isDone();




}
