package tags.audio.cache;

/**
 * 文件下载回调
 */
public interface DownloadListener {

    /**
     * 下载进度
     *
     * @param progress download progress
     */
    public void onProgress(int progress);

    /**
     * 开始下载
     */
    public void onStart();

    /**
     * 下载成功
     *
     * @param path path for download file
     */
    public void onSuccess(String path);

    /**
     * 下载取消
     */
    public void onCancel();

    /**
     * 下载失败
     *
     * @param error error reason
     */
    public void onError(String error);
}
