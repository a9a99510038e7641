/*
 * An immutable wrapper for the single ETag returned after a put.
 */
package s3.model;

/** The stored object's ETag. */
public class PutObjectResult {
    private final String eTag;

    public PutObjectResult(String eTag) {
        this.eTag = eTag;
    }

    public String getETag() {
        return eTag;
    }
}
