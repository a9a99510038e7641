/*
 * Plain holder for the bucket, key, ETag and location an upload returns; S3Uploader fills location
 * only on the multipart path.
 */
package s3.upload;

public class UploadResult {
    public String eTags;
    public String key;
    public String bucket;
    public String location;

    @Override
    public String toString() {
        return "S3UploaderResult{" +
                "eTags='" + eTags + '\'' +
                ", location='" + location + '\'' +
                ", bucket='" + bucket + '\'' +
                ", key='" + key + '\'' +
                '}';
    }
}
