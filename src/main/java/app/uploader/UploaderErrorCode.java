package app.uploader;

/**
 * The uploaders' own error codes, reported as text to their callbacks.
 */
public enum UploaderErrorCode {
    /** No uploader for the token's cloud. */
    INTERNAL_ERROR(1, "internal error"),
    /** The Qiniu storage could not be reached or refused the upload. */
    QINIU_ERROR(3, "qiniu upload failed");

    private final int code;
    private final String errorMsg;

    UploaderErrorCode(int code, String errorMsg) {
        this.code = code;
        this.errorMsg = errorMsg;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /** A Qiniu answer's status after the Qiniu code, e.g. 403 gives 3403 and -1 (no network) 31. */
    public static int concatQiniuErrorCode(int statusCode) {
        return Integer.parseInt(String.valueOf(QINIU_ERROR.code) + Math.abs(statusCode));
    }
}
