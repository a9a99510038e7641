/*
 * Describes a single-request put whose body is either a stream or a file, never both. Each
 * constructor sets the other source to null, so a reader tells the source by which getter returns
 * non-null. Only the stream form carries metadata. The progress listener is the one mutable field
 * and is set after construction.
 */
package s3.model;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

import service.progress.TransferProgressListener;

/** An object to put in one request: from a stream (with its metadata, or none) or from a file. */
public class PutObjectRequest {
    private final String bucketName;
    private final String key;
    private final InputStream inputStream;
    private final File file;
    private final Map<String, String> metadata;
    /**
     * Null unless setProgressListener is called.
     */
    private TransferProgressListener progressListener;

    public PutObjectRequest(String bucketName, String key, InputStream inputStream, Map<String, String> metadata) {
        this.bucketName = bucketName;
        this.key = key;
        this.inputStream = inputStream;
        this.file = null;
        this.metadata = metadata;
    }

    public PutObjectRequest(String bucketName, String key, File file) {
        this.bucketName = bucketName;
        this.key = key;
        this.inputStream = null;
        this.file = file;
        this.metadata = null;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getKey() {
        return key;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public File getFile() {
        return file;
    }

    public Map<String, String> getMetadata() {
        return metadata;
    }

    public TransferProgressListener getProgressListener() {
        return progressListener;
    }

    public void setProgressListener(TransferProgressListener progressListener) {
        this.progressListener = progressListener;
    }
}
