// Stand-in for the Tencent COS SDK's com.tencent.cos.xml.model.CosXmlResult (the SDK is served by no
// registry): the storage's answer to a request, with the stored object's address.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode;
    public String httpMessage;
    public String accessUrl;
}
