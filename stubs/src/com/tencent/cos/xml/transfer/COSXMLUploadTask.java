// Stand-in for the Tencent COS SDK's com.tencent.cos.xml.transfer.COSXMLUploadTask (the SDK is served
// by no registry): one upload running on its own thread. The stand-in storage takes an object in one
// PUT, so the object goes in one request whatever its size; the listeners set right after the task
// starts hear its progress and its end.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;

import java.util.UUID;
import java.util.concurrent.CountDownLatch;

public class COSXMLUploadTask {
    private final CosXmlService service;
    private final PutObjectRequest request;
    private final String uploadId;
    private volatile boolean cancelled;
    private volatile CosXmlProgressListener progressListener;
    private volatile CosXmlResultListener resultListener;
    private final CountDownLatch listening = new CountDownLatch(1);

    COSXMLUploadTask(CosXmlService service, TransferConfig config, PutObjectRequest request, String uploadId) {
        this.service = service;
        this.request = request;
        this.uploadId = uploadId != null ? uploadId : UUID.randomUUID().toString();
    }

    void start() {
        new Thread(this::run, "cos-upload").start();
    }

    private void run() {
        try {
            // The caller sets its listeners right after the task starts.
            listening.await(5, java.util.concurrent.TimeUnit.SECONDS);
        } catch (InterruptedException ignored) {
        }
        try {
            CosXmlResult result = service.put(request, (complete, target) -> {
                CosXmlProgressListener listener = progressListener;
                if (listener != null) {
                    listener.onProgress(complete, target);
                }
            }, () -> cancelled);
            if (resultListener != null) {
                resultListener.onSuccess(request, result);
            }
        } catch (CosXmlClientException e) {
            if (resultListener != null) {
                resultListener.onFail(request, e, null);
            }
        } catch (CosXmlServiceException e) {
            if (resultListener != null) {
                resultListener.onFail(request, null, e);
            }
        }
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        resultListener = listener;
        listening.countDown();
    }

    public String getUploadId() {
        return uploadId;
    }

    public void cancel() {
        cancelled = true;
    }
}
