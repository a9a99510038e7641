// Stand-in for the Tencent COS SDK's com.tencent.cos.xml.exception.CosXmlServiceException (the SDK is
// served by no registry): the storage refused a request; its HTTP status and its answer.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    private final int statusCode;
    private final String errorCode;
    private final String errorMessage;

    public CosXmlServiceException(int statusCode, String errorCode, String errorMessage) {
        super(errorCode + ": " + errorMessage);
        this.statusCode = statusCode;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
