/*
 * Callback reporting success, or failure with a code, message and extra detail.
 */
package tags.audio;

public interface DownloadCallback {
    void onSuccess();

    void onFailure(int code, String message, String extraInfo);
}
