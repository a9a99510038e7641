/*
 * Holds what the storage needs to join an upload's parts into one object: the bucket and key, the
 * upload id from the initiation, and the list of parts. Only the part list can be replaced after
 * construction.
 */
package s3.model;

import java.util.List;

/** Completes a multipart upload from the parts it names, in their numbers' order. */
public class CompleteMultipartUploadRequest {
    private final String bucketName;
    private final String key;
    private final String uploadId;
    /**
     * Unlike the other fields this one is not final, so setPartETags can swap the list; the
     * reference is kept exactly as passed in.
     */
    private List<PartETag> partETags;

    public CompleteMultipartUploadRequest(String bucketName, String key, String uploadId, List<PartETag> partETags) {
        this.bucketName = bucketName;
        this.key = key;
        this.uploadId = uploadId;
        this.partETags = partETags;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getKey() {
        return key;
    }

    public String getUploadId() {
        return uploadId;
    }

    public List<PartETag> getPartETags() {
        return partETags;
    }

    public void setPartETags(List<PartETag> partETags) {
        this.partETags = partETags;
    }
}
