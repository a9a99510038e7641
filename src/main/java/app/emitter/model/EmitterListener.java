/*
 * Callbacks that the emitter fires from handleResult for parsed server replies, and from runLoop
 * for per-request size and timing reports.
 */
package app.emitter.model;

/**
 * 返回结果监听
 *
 */
public interface EmitterListener {
    /**
     * A reply whose popup field equals this value does not trigger onPopup.
     */
    String NOT_POP = "NOT_POP";

    /**
     * The message is the reply title and content joined by a newline.
     */
    void onSuccess(String message, String trackerStr, String errorDetail);

    void onRawResponse(String result);

    void onPopup(String title, String content, String trackStr, String errorDetail);

    /**
     * Called from runLoop once per upload result, with request plus response bytes and the
     * recorded elapsed time.
     */
    void onReport(long dataSize, long elapsedMillis);

    void onException(Exception e);

    void onError(String errorMsg, String trackStr, String errorDetail);

}
