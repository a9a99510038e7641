/*
 * An immutable bucket and key pair. The upload id that the later part, list and complete requests
 * need comes back separately, in the result.
 */
package s3.model;

/** Begins a multipart upload of an object. */
public class InitiateMultipartUploadRequest {
    private final String bucketName;
    private final String key;

    public InitiateMultipartUploadRequest(String bucketName, String key) {
        this.bucketName = bucketName;
        this.key = key;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getKey() {
        return key;
    }
}
