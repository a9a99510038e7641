package common;

/** The S3 uploads' own error codes. */
public enum ErrorCode {
    /** The file to upload is missing or empty. */
    AWS_VERIFY_ERROR
}
