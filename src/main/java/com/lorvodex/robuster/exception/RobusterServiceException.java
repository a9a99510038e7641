/*
 * Service-side exception whose message combines the error details held by ServiceException with an
 * extra status message into one summary line.
 */
package com.lorvodex.robuster.exception;

import com.lorvodex.robuster.core.common.ServiceException;

public class RobusterServiceException extends ServiceException {

    private static final long serialVersionUID = 1L;

    private String statusMessage;

    public RobusterServiceException(String statusMessage) {
        super(null);
        this.statusMessage = statusMessage;
    }

    @Override
    public String getMessage() {
        // The text is rebuilt on each call from the ServiceException getters, so it reflects
        // whatever values were set on them after construction.
        return getErrorMessage() + " (Service: " + getServiceName()
            + "; Status Code: " + getStatusCode()
            + "; Status Message: " + statusMessage
            + "; Error Code: " + getErrorCode()
            + "; Request ID: " + getRequestId() + ")";
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public RobusterServiceException(String message, Exception lastException) {
        super(message, lastException);
    }
}
