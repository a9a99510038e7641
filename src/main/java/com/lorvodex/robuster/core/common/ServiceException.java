/*
 * Describes a request that the storage service refused. Both constructors store the message as the
 * exception message and as errorMessage, which has no setter. errorCode, serviceName and requestId
 * stay null, and statusCode stays 0, until their setters are called after construction. A reader
 * must therefore allow for any of them being unset.
 */
package com.lorvodex.robuster.core.common;

/**
 * An upload the storage refused: its error code and message, the service, the HTTP status and the
 * request's id, as far as the answer told them.
 */
public class ServiceException extends Exception {
    private static final long serialVersionUID = 1L;

    private String errorCode;
    private String errorMessage;
    private String serviceName;
    /**
     * A value of 0 means no status was set; it is not an HTTP status.
     */
    private int statusCode;
    private String requestId;

    public ServiceException(String errorMessage) {
        super(errorMessage);
        this.errorMessage = errorMessage;
    }

    /**
     * The cause is chained, so getCause returns the underlying exception.
     */
    public ServiceException(String errorMessage, Exception cause) {
        super(errorMessage, cause);
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
