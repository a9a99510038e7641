// Stand-in for the Tencent COS SDK's com.tencent.qcloud.core.common.QCloudClientException (the SDK is
// served by no registry): a request that failed on the client's side, such as refused credentials.
package com.tencent.qcloud.core.common;

public class QCloudClientException extends Exception {
    public QCloudClientException(String message) {
        super(message);
    }

    public QCloudClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
