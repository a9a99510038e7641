/*
 * No-op implementation of DownloadListener2: every callback has an empty body, so a subclass can
 * override only the events it cares about and inherit silence for the rest.
 */
package app.downloader;

import app.downloader.request.DownloadRequest;

import androidx.annotation.NonNull;

public class DownloadListener implements DownloadListener2 {
    @Override
    public void onStart(@NonNull DownloadRequest request) {
        // callback
    }

    @Override
    public void onResume(@NonNull DownloadRequest request) {
        // callback
    }

    @Override
    public void onPause(@NonNull DownloadRequest request) {
        // callback
    }

    /**
     * Both byte counts are ignored here; a subclass must override this to report progress.
     */
    @Override
    public void onProgress(@NonNull DownloadRequest request, long totalBytes, long currentBytes) {
        // callback
    }

    @Override
    public void onCancel(@NonNull DownloadRequest request) {
        // callback
    }

    @Override
    public void onComplete(@NonNull DownloadRequest request) {
        // callback
    }

    @Override
    public void onError(@NonNull DownloadRequest request) {
        // callback
    }

    @Override
    public void onWaiting(@NonNull DownloadRequest request) {
        // callback
    }

    @Override
    public void onFinish(@NonNull DownloadRequest request) {
        // callback
    }
}
