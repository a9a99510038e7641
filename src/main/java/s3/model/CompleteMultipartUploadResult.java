/*
 * An immutable holder for what completing a multipart upload returns. The constructor sets all
 * four values once, and afterwards they can only be read; nothing here checks or parses them.
 */
package s3.model;

/** The object a multipart upload made: its bucket, key, ETag and address. */
public class CompleteMultipartUploadResult {
    private final String bucketName;
    private final String key;
    private final String eTag;
    private final String location;

    public CompleteMultipartUploadResult(String bucketName, String key, String eTag, String location) {
        this.bucketName = bucketName;
        this.key = key;
        this.eTag = eTag;
        this.location = location;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getKey() {
        return key;
    }

    public String getETag() {
        return eTag;
    }

    public String getLocation() {
        return location;
    }
}
