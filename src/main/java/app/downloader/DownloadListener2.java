package app.downloader;

import app.downloader.request.DownloadRequest;

import androidx.annotation.NonNull;

/**
 * Lifecycle callbacks for one download request. Each one receives the request it concerns.
 */
public interface DownloadListener2 {

    /**
     * Notifies when download was started
     */
    void onStart(@NonNull DownloadRequest request);

    /**
     * Notifies when download was resumed
     */
    void onResume(@NonNull DownloadRequest request);

    /**
     * Notifies when download was paused
     */
    void onPause(@NonNull DownloadRequest request);

    /**
     * Listener to get download progress updates back
     */
    void onProgress(@NonNull DownloadRequest request, long totalBytes, long currentBytes);

    /**
     * Notifies when download was cancelled
     */
    void onCancel(@NonNull DownloadRequest request);

    /**
     * Notifies when download was completed successfully
     */
    void onComplete(@NonNull DownloadRequest request);

    /**
     * Notifies when download was failed
     */
    void onError(@NonNull DownloadRequest request);

    /**
     * Notifies when download was waiting
     */
    void onWaiting(@NonNull DownloadRequest request);

    /**
     * Notifies when download was finished
     */
    void onFinish(@NonNull DownloadRequest request);
}
