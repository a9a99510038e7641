// Stand-in for the AWS SDK copy under com.lorvodex.aws (services.s3.model.ObjectMetadata; the copy is in no
// file and no registry serves it): an object's content type.
package com.lorvodex.aws.services.s3.model;

public class ObjectMetadata {
    private String contentType;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
