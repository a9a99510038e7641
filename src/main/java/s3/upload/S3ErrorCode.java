package s3.upload;

/** S3Uploader's errors in what it was asked to upload. */
public enum S3ErrorCode {
    /** No file to upload, or a size or slice size below one byte. */
    INVALID_ARGUMENT
}
