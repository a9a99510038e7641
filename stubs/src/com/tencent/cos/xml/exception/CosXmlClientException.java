// Stand-in for the Tencent COS SDK's com.tencent.cos.xml.exception.CosXmlClientException (the SDK is
// served by no registry): a request that failed before the storage answered it.
package com.tencent.cos.xml.exception;

import com.tencent.qcloud.core.common.QCloudClientException;

public class CosXmlClientException extends QCloudClientException {
    /** The SDK's client error codes met here. */
    public static final int INVALID_CREDENTIALS = 10001;
    public static final int IO_ERROR = 10002;
    public static final int USER_CANCELLED = 10003;

    public final int errorCode;

    public CosXmlClientException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public CosXmlClientException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
