/*
 * Holds the state shared by the cloud uploaders: the upload token, target folder, cancel flag and
 * progress listener, plus size limits read from UploadConfig. Subclasses implement upload,
 * uploadSync and configure, and run their asynchronous work on the pool that getExecutor returns.
 */
package app.upload2;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.lorvodex.robuster.exception.RobusterClientException;
import com.lorvodex.robuster.exception.RobusterServiceException;
import com.lorvodex.uploader.api.RobusterToken;

import java.util.concurrent.ExecutorService;

import app.core.foundation.utils.executor.UploadExecutors;
import xy.utils.device.HashUtils;

public abstract class BaseUploader {

    public static final int FOUR_MB = 4 * 1024 * 1024;

    public static final int ONE_MB = 1 * 1024 * 1024;

    public static final int MAX_CHUNK_SIZE = 10 * 1024 * 1024;

    private final static int CHUNK_SMALL = 100 * 1024;

    private final static int CHUNK_MEDIUM = 200 * 1024;

    private final static int CHUNK_LARGE = 500 * 1024;

    private final static int NET_NONE = 0;

    private final static int NET_FAST = 1;

    private final static int NET_MEDIUM = 2;


    /**
     * Volatile, so a cancel from another thread is seen by a worker that checks the flag before it
     * starts.
     */
    public volatile boolean cancelled = false;

    public RobusterToken uploadToken;

    /**
     * Receives progress only; the final result goes to the UploadCallback passed to upload.
     */
    public ProgressListener callback;

    public static final int MAX_RETRIES = 3;

    public static final int MIN_RETRIES = 1;

    @Nullable
    public String folder;

    public BaseUploader(RobusterToken uploadToken, @Nullable String folder) {
        this.uploadToken = uploadToken;
        this.folder = folder;
    }

    public abstract void upload(UploadCallback callback);

    public abstract UploadResult uploadSync()
            throws RobusterServiceException, RobusterClientException;

    public abstract void configure(String domain, String[] ips)
            throws RobusterClientException;

    /**
     * Maps UploadConfig.getRetryCount to a size: 1 gives 200 KiB, 2 gives 500 KiB, and any other
     * value gives 100 KiB.
     */
    public static long getChunkSize() {
        int mSize = UploadConfig.getRetryCount();
        if (mSize == 1) {
            return CHUNK_MEDIUM;
        } else if (mSize == 2) {
            return CHUNK_LARGE;
        }
        return CHUNK_SMALL;
    }

    /**
     * Does nothing; the listener is not stored.
     */
    public void setStateListener(CancelListener l) {
    }

    public void cancel() {
        cancelled = true;
        Log.d("Robuster", "upload cancel");
    }

    /**
     * Size at which uploads switch to multipart: 4 MiB when UploadConfig.isParallel is true,
     * otherwise 1 MiB.
     */
    public int getMultipartThreshold() {
        return UploadConfig.isParallel() ? FOUR_MB : ONE_MB;
    }

    /**
     * A non-empty token fileId always wins. Otherwise the id is an MD5 of the path plus
     * System.nanoTime, so two calls with the same path give different ids, and an empty path
     * throws.
     */
    public String resolveFileId(String path) {
        if (!TextUtils.isEmpty(uploadToken.fileId)) {
            // 当 fileId 字段存在时, 使用指定的 fileId
            return uploadToken.fileId;
        }

        if (TextUtils.isEmpty(path)) {
            throw new IllegalArgumentException("path is null..");
        }

        // 根据路径和纳秒时间生成一个 fileId
        long currentTimeMillis = System.nanoTime();
        String result = path + currentTimeMillis;
        return HashUtils.md5(result);
    }

    public void setCallback(ProgressListener callback) {
        this.callback = callback;
    }

    /**
     * Picks one of three UploadExecutors pools from folder; anything that matches neither literal
     * uses the default pool.
     */
    public ExecutorService getExecutor() {
        return folder == "other" ? UploadExecutors.otherExecutor
                : folder == "top_video" ? UploadExecutors.topVideoExecutor
                        : UploadExecutors.defaultExecutor;
    }
}
