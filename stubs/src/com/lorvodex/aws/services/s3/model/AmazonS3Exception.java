// Stand-in for the AWS SDK copy under com.lorvodex.aws (services.s3.model.AmazonS3Exception; the copy is in
// no file and no registry serves it): the storage refused a request, or it could not be sent.
package com.lorvodex.aws.services.s3.model;

import com.lorvodex.aws.AmazonClientException;

public class AmazonS3Exception extends AmazonClientException {
    public AmazonS3Exception(String errorCode, String message) {
        super(errorCode, message);
    }

    public AmazonS3Exception(String errorCode, String message, Throwable cause) {
        super(errorCode, message, cause);
    }
}
