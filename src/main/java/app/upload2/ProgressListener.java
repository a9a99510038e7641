package app.upload2;

/**
 * Receives upload progress as a fraction.
 */
public interface ProgressListener {
    /**
     * 进度回调
     * @param percent 0.0～1.0, 1.0代表100%进度
     */
    void onProgress(double percent);
}
