/*
 * An immutable query naming one multipart upload by the same bucket, key and upload id that
 * UploadPartRequest and CompleteMultipartUploadRequest carry. No value is validated.
 */
package s3.model;

/** Asks which parts of a multipart upload the storage holds. */
public class ListPartsRequest {
    private final String bucketName;
    private final String key;
    private final String uploadId;

    public ListPartsRequest(String bucketName, String key, String uploadId) {
        this.bucketName = bucketName;
        this.key = key;
        this.uploadId = uploadId;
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
}
