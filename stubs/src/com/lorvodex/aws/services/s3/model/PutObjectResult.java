// Stand-in for the AWS SDK copy under com.lorvodex.aws (services.s3.model.PutObjectResult; the copy is in no
// file and no registry serves it): the stored object's ETag.
package com.lorvodex.aws.services.s3.model;

public class PutObjectResult {
    private final String eTag;

    public PutObjectResult(String eTag) {
        this.eTag = eTag;
    }

    public String getETag() {
        return eTag;
    }
}
