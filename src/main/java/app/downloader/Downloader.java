package app.downloader;

import android.content.Context;

import app.downloader.helper.DownloadHelper;
import app.downloader.manager.DownloadDispatcher;
import app.downloader.manager.DownloadManager;
import app.downloader.request.DownloadRequest;
import app.downloader.util.DownloadUtils;

import androidx.annotation.Nullable;

import java.util.concurrent.ExecutorService;

/**
 * Main Public class to access download request methods
 */
public class Downloader {

    /**
     * Hides from public
     */
    private Downloader() {

    }

    /**
     * Function to cancel the particular download request with its id
     */
    public static void cancel(int downloadId) {
        // Every call here goes to DownloadManager.getInstance(), so one of the initialize methods
        // must have run first for the manager to be set up.
        DownloadManager.getInstance().cancel(downloadId);
    }

    /**
     * Function to cancel download requests based on tag
     */
    public static void cancelByTag(Object tag) {
        DownloadManager.getInstance().cancelByTag(tag);
    }

    /**
     * Function to cancel all the download request
     */
    public static void cancelAll() {
        DownloadManager.getInstance().cancelAll();
    }

    /**
     * Function to delete the particular download request with its id
     */
    public static void deleteDownload(int downloadId) {
        // This call goes to DownloadUtils, not DownloadManager.
        DownloadUtils.deleteDownload(downloadId);
    }

    /**
     * Function to get DownloadStatus of the particular download request with its id
     */
    public static DownloadStatus getStatus(int downloadId) {
        return DownloadManager.getInstance().getStatus(downloadId);
    }

    /**
     * Function to get the particular download request with its id
     */
    @Nullable
    public static DownloadRequest getDownload(int downloadId) {
        // Returns null when no request has this id.
        return DownloadManager.getInstance().getDownload(downloadId);
    }

    /**
     * Function to initialize with default config
     */
    public static void initialize(Context context) {
        // Default config uses the DefaultConnectionFactory, 60 s read, 20 s connect, and user
        // agent "PRDownloader".
        DownloadConfig config = DownloadConfig.builder().build();
        initializeWithConfig(context, config);
    }

    /**
     * Function to initialize with custom config
     */
    public static void initializeWithConfig(Context context, DownloadConfig config) {
        // Passes a null executor, so DownloadDispatcher decides which executor to use.
        Downloader.initializeWithExecutor(context, config, null);
    }

    public static void initializeWithExecutor(Context context, DownloadConfig config, ExecutorService executor) {
        // The dispatcher receives the config before DownloadManager.init() runs; keep that order.
        DownloadDispatcher.getInstance().initialize(context, config, executor);
        DownloadManager.init();
    }

    /**
     * Function to be called when app wants to release the downloader system resources
     */
    public static void shutdown() {
        DownloadHelper.shutdown();
    }

    /**
     * Function to pause the particular download request with its id
     */
    public static void pause(int downloadId) {
        DownloadManager.getInstance().pause(downloadId);
    }

    /**
     * Function to resume the particular download request with its id
     */
    public static void resume(int downloadId) {
        DownloadManager.getInstance().resume(downloadId);
    }

    /**
     * Function to initialize download request and get download request builder
     */
    public static DownloadRequest.DownloadRequestBuilder createRequest(
            String url, String dirPath, String fileName) {
        // Only returns a builder and does not queue anything; the request must still be built and
        // started.
        return new DownloadRequest.DownloadRequestBuilder(url, dirPath, fileName);
    }

}
