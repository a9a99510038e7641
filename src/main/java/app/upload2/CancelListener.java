/*
 * Reports whether the upload for a given fileId is running.
 */
package app.upload2;

public interface CancelListener {
    void onStateChanged(String fileId, boolean isRunning);
}
