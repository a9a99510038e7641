/*
 * Receives an upload's result or error code and message, plus progress fractions.
 */
package app.upload2;

public interface UploadCallback {

    void onSuccess(UploadResult result);
    void onError(String errorCode, String errorMsg);
    void onProgress(double percent);
}
