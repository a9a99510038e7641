/*
 * A mutable request for one part of a file, built with chained setters that each return this.
 * Offset and partSize locate the part's bytes in the file, and uploadId ties the part to an upload
 * already begun. A field left unset keeps the Java default: null for references, zero for offset,
 * part number and size.
 */
package s3.model;

import java.io.File;

import service.progress.TransferProgressListener;

/** One part of a multipart upload: the bytes of a file from an offset. */
public class UploadPartRequest {
    private String uploadId;
    private long offset;
    private int partNumber;
    private long partSize;
    private String bucketName;
    private String key;
    private File file;
    private TransferProgressListener progressListener;

    public UploadPartRequest setUploadId(String uploadId) {
        this.uploadId = uploadId;
        return this;
    }

    public UploadPartRequest setOffset(long offset) {
        this.offset = offset;
        return this;
    }

    public UploadPartRequest setPartNumber(int partNumber) {
        this.partNumber = partNumber;
        return this;
    }

    public UploadPartRequest setPartSize(long partSize) {
        this.partSize = partSize;
        return this;
    }

    public UploadPartRequest setBucketName(String bucketName) {
        this.bucketName = bucketName;
        return this;
    }

    public UploadPartRequest setKey(String key) {
        this.key = key;
        return this;
    }

    public UploadPartRequest setFile(File file) {
        this.file = file;
        return this;
    }

    /**
     * Unlike the other setters this one returns nothing. It cannot sit inside a setter chain and
     * must be called as a separate statement.
     */
    public void setProgressListener(TransferProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public String getUploadId() {
        return uploadId;
    }

    public long getOffset() {
        return offset;
    }

    public int getPartNumber() {
        return partNumber;
    }

    public long getPartSize() {
        return partSize;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getKey() {
        return key;
    }

    public File getFile() {
        return file;
    }

    public TransferProgressListener getProgressListener() {
        return progressListener;
    }
}
