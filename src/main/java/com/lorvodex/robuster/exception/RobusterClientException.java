/*
 * Carries an integer code alongside the message of a ClientException, and keeps both in public
 * fields so callers can read them directly without accessors.
 */
package com.lorvodex.robuster.exception;

import com.lorvodex.robuster.core.common.ClientException;

public class RobusterClientException extends ClientException {
    private static final long serialVersionUID = 1L;

    public String message;

    public int code;

    public RobusterClientException(int code, String message) {
        super(message);
        this.message = message;
        this.code = code;
    }

    public RobusterClientException(int code, String message, Throwable cause) {
        super(message, cause);
        this.message = message;
        this.code = code;
    }

    public RobusterClientException(int code, Throwable cause) {
        super(cause);
        this.code = code;
        // The message is copied from the cause, so it is null when the cause has none, and the
        // cause must not be null here.
        this.message = cause.getMessage();
    }
}
