// Stand-in for the AWS SDK copy under com.lorvodex.aws (AmazonClientException; the copy is in no file and no
// registry serves it): a request that failed, with its error code.
package com.lorvodex.aws;

public class AmazonClientException extends RuntimeException {
    private final String errorCode;

    public AmazonClientException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public AmazonClientException(String errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
