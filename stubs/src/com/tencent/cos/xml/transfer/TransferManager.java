// Stand-in for the Tencent COS SDK's com.tencent.cos.xml.transfer.TransferManager (the SDK is served by
// no registry): starts uploads in the background through its service.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.model.object.PutObjectRequest;

public class TransferManager {
    private final CosXmlService service;
    private final TransferConfig config;

    public TransferManager(CosXmlService service, TransferConfig config) {
        this.service = service;
        this.config = config;
    }

    /** Starts the upload; an upload id from an earlier try of the same file resumes it under that id. */
    public COSXMLUploadTask upload(PutObjectRequest request, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask(service, config, request, uploadId);
        task.start();
        return task;
    }
}
