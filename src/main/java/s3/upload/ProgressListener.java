/*
 * Callback that receives the running count of bytes sent against the upload's total size.
 */
package s3.upload;

public interface ProgressListener {
    void onProgress(long uploaded, long total);
}
