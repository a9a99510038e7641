/*
 * Uploads to a COS-style object store set up from the upload token's address and session
 * credentials. The constructor builds cosService through initClient, which takes its endpoint from
 * getBaseDomain and getEndpointUrl and its credentials from the inner CosCredentialProvider.
 * upload sends byte arrays with one blocking putObject and sends files through a TransferManager
 * task. That task's upload id is cached under a file fingerprint, so a later upload of the
 * unchanged file can pass the same id back. uploadSync does a single putObject and converts COS
 * exceptions into Robuster ones, and cancel both sets the shared flag and cancels the stored
 * transfer task.
 */
package app.upload2;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.qcloud.core.common.QCloudClientException;
import com.lorvodex.robuster.exception.RobusterClientException;
import com.lorvodex.robuster.exception.RobusterServiceException;
import com.lorvodex.uploader.api.RobusterToken;

import java.io.File;
import java.util.Locale;

import com.lorvodex.utils.XYUtilsCenter;
import app.core.robuster.UploadIdCache;
import threadpool.ThreadPriority2;
import xy.utils.thread.task.PriorityRunnable;
import com.tencent.cos.xml.model.object.PutObjectRequest;

public class CosUploader extends BaseUploader {

    /**
     * Created once in the constructor; configure adds DNS entries to it, and every upload path
     * sends through it.
     */
    public com.tencent.cos.xml.CosXmlService cosService;

    /**
     * The running multipart task, assigned only on the file path of upload; cancel uses it when it
     * is present.
     */
    private com.tencent.cos.xml.transfer.COSXMLUploadTask transferManager;

    private final static String TAG = "Robuster.CosXmlUploader";


    public CosUploader(RobusterToken uploadToken, @Nullable String folder) {
        super(uploadToken, folder);
        this.initClient();
    }

    @Override
    public void configure(String domain, String[] ips) throws RobusterClientException {
        try {
            // Maps the domain to the given IP addresses on the service; a COS client failure is
            // rethrown with its error code and message.
            cosService.addCustomerDNS(domain, ips);
        } catch (CosXmlClientException e) {
            throw new RobusterClientException(e.errorCode, e.getMessage());
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        // Still null until a file upload has started, so cancelling before that only sets the
        // flag.
        if (transferManager != null) {
            transferManager.cancel();
        }
    }

    @Override
    public void upload(final UploadCallback callback) {

            // The task is named from folder and fileId and runs at NORMAL priority on the pool
            // that getExecutor picks from folder.
            getExecutor().execute(new PriorityRunnable("cosxml_" + folder + "_" + uploadToken.fileId, ThreadPriority2.NORMAL) {

                @Override
                public void execute() {
                    try {
                        // Byte uploads go through one blocking putObject on this worker thread,
                        // with Host set to the token address and an "acme-" prefixed User-Agent.
                        if (uploadToken.fileBytes != null) {
                            /** 简单上传 */
                            PutObjectRequest request = new PutObjectRequest(uploadToken.bucket,
                                    resolveFileId(uploadToken.filePath),
                                    uploadToken.fileBytes);
                            // 设置源地址
                            request.setRequestHeaders("Host", uploadToken.address, false);
                            // user-agent的头部
                            request.setRequestHeaders("User-Agent", "acme-"
                                    + com.tencent.cos.xml.common.VersionInfo.getUserAgent(), false);

                            // 上传文件
                            com.tencent.cos.xml.model.CosXmlResult cosXmlResult = cosService.putObject(request);
                            // No callback fires when putObject returns null.
                            if (callback != null && cosXmlResult != null) {
                                callback.onSuccess(new UploadResult(cosXmlResult.httpCode,
                                        cosXmlResult.accessUrl,
                                        CloudType.QCLOUD.name().toLowerCase(Locale.getDefault())));
                            }
                        } else {
                            // getMultipartThreshold (1 or 4 MiB) is the size at which the transfer
                            // switches to multipart, and each slice is MAX_CHUNK_SIZE, 10 MiB.
                            com.tencent.cos.xml.transfer.TransferConfig config = new com.tencent.cos.xml.transfer.TransferConfig.Builder()
                                    .setDivisionForUpload(getMultipartThreshold()) // 分片上传的阈值
                                    .setSliceSizeForUpload(MAX_CHUNK_SIZE) // 分片上传的每个分片大小
                                    .build();
                            com.tencent.cos.xml.transfer.TransferManager manager = new com.tencent.cos.xml.transfer.TransferManager(cosService, config);
                            /** 异步上传 */
                            PutObjectRequest putObjectRequest = new PutObjectRequest(uploadToken.bucket,
                                    resolveFileId(uploadToken.filePath), uploadToken.filePath);
                            putObjectRequest.setRequestHeaders("Host", uploadToken.address, false);
                            // user-agent的头部
                            putObjectRequest.setRequestHeaders("User-Agent", "acme-"
                                    + com.tencent.cos.xml.common.VersionInfo.getUserAgent(), false);

                            final String bucket = uploadToken.bucket;
                            // With a non-empty token fileId, resolveFileId returns that id, so
                            // this key matches the one in the request.
                            final String fileId = resolveFileId(uploadToken.filePath);
                            // The fingerprint joins bucket, key, path, file size, modification
                            // time and threshold with semicolons, e.g.
                            // "b;id;/p;1048576;<mtime>;4194304". Any change to these gives a
                            // different fingerprint and so a cache miss.
                            final String fingerprint = fingerprintOf(CosUploader.this, bucket, fileId, uploadToken.filePath, CosUploader.this.getMultipartThreshold());
                            // Null when no earlier attempt stored an id for this fingerprint.
                            String uploadId = UploadIdCache.getInstance().get(fingerprint);
                            // 开始上传并保存上传任务
                            setTransferManager(CosUploader.this, manager.upload(putObjectRequest, uploadId));
                            getTransferManager(CosUploader.this).setCosXmlProgressListener(new com.tencent.cos.xml.listener.CosXmlProgressListener() {
                                // 上传过程的进度回调
                                @Override
                                public void onProgress(long complete, long target) {
                                    // On the first progress event that finds no entry, the task's
                                    // upload id is cached, so an interrupted transfer leaves its
                                    // id behind for a later attempt.
                                    String lastName = UploadIdCache.getInstance().get(fingerprint);
                                    if (lastName == null) {
                                        UploadIdCache.getInstance().put(fingerprint, getTransferManager(CosUploader.this).getUploadId());
                                    }
                                    if (CosUploader.this.callback != null) {
                                        // Progress goes to the ProgressListener from setCallback,
                                        // not to the UploadCallback.
                                        CosUploader.this.callback.onProgress((float) complete / target);
                                    }
                                }
                            });
                            getTransferManager(CosUploader.this).setCosXmlResultListener(new com.tencent.cos.xml.listener.CosXmlResultListener() {

                                // 上传结果回调
                                @Override
                                public void onSuccess(com.tencent.cos.xml.model.CosXmlRequest request, com.tencent.cos.xml.model.CosXmlResult cosXmlResult) {
                                    if (callback != null && cosXmlResult != null) {
                                        callback.onSuccess(new UploadResult(cosXmlResult.httpCode,
                                                cosXmlResult.accessUrl,
                                                CloudType.QCLOUD.name().toLowerCase(Locale.getDefault())));
                                    }
                                    // A finished upload drops its cache entry; on failure the
                                    // entry stays for the next attempt.
                                    UploadIdCache.getInstance().remove(fingerprint);
                                }

                                // 上传过程中的异常回调
                                @Override
                                public void onFail(com.tencent.cos.xml.model.CosXmlRequest cosXmlRequest,
                                        CosXmlClientException clientException, CosXmlServiceException serviceException) {

                                    if (callback != null) {

                                        // Prefers the service exception's code and message, and
                                        // otherwise uses the client exception's numeric code and
                                        // message.
                                        String errorCode = String.valueOf(serviceException != null ? (Object) serviceException.getErrorCode() : (Object) Integer.valueOf(clientException.errorCode));
                                        String errMsg = serviceException != null ? serviceException.getErrorMessage() : clientException.getMessage();
                                        callback.onError(errorCode, errMsg);
                                    }
                                }
                            });

                        }

                    } catch (CosXmlClientException e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onError(String.valueOf(e.errorCode), e.getMessage());
                        }
                    } catch (CosXmlServiceException e) {
                        e.printStackTrace();
                        if (callback != null) {
                            // Service errors report the HTTP status code as the error code.
                            callback.onError(String.valueOf(e.getStatusCode()), e.getMessage());
                        }
                    }
                }
            });

    }

    @Override
    public UploadResult uploadSync() throws RobusterServiceException, RobusterClientException {
        PutObjectRequest putObjectRequest = null;
        // Unlike upload, the key is the token's fileId as it is, with no generated fallback, no
        // cached upload id and no multipart transfer.
        if (uploadToken.fileBytes != null) {
            putObjectRequest = new PutObjectRequest(uploadToken.bucket,
                    uploadToken.fileId, uploadToken.fileBytes);
        } else {
            putObjectRequest = new PutObjectRequest(uploadToken.bucket,
                    uploadToken.fileId, uploadToken.filePath);
        }
        com.tencent.cos.xml.model.CosXmlResult cosXmlResult = null;
        try {
            // 设置源地址
            putObjectRequest.setRequestHeaders("Host", uploadToken.address, false);
            // user-agent的头部
            putObjectRequest
                    .setRequestHeaders("User-Agent", "acme-" + com.tencent.cos.xml.common.VersionInfo.getUserAgent(), false);

            // 上传文件
             cosXmlResult = cosService.putObject(putObjectRequest);
             // Returns the service's HTTP code and access URL.
             return new UploadResult(cosXmlResult.httpCode,
                    cosXmlResult.accessUrl,
                    CloudType.QCLOUD.name().toLowerCase(Locale.getDefault()));
        } catch (CosXmlClientException e) {
            throw new RobusterClientException(e.errorCode, e.getMessage());
        } catch (CosXmlServiceException e) {
            // Only the status code is kept; the service message is dropped.
            throw new RobusterServiceException(String.valueOf(e.getStatusCode()));
        }
    }

    /**
     * Returns null when the path is empty or the file does not exist, so such uploads get no
     * fingerprint.
     */
    private String computeFingerprint(String bucket, String fileId, String filePath, long threshold) {
        StringBuffer sb = new StringBuffer();
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }

        return sb.append(bucket).append(";")
                .append(fileId).append(";")
                .append(filePath).append(";")
                .append(file.length()).append(";")
                .append(file.lastModified()).append(";")
                .append(threshold)
                .toString();
    }

    public String getEndpointUrl() {
        StringBuffer sb = new StringBuffer();
        // The scheme follows UploadConfig.isEnabled, the same flag that sets isHttps in
        // initClient.
        if (UploadConfig.isEnabled()) {
            sb.append("https://");
        } else {
            sb.append("http://");
        }
        sb.append(uploadToken.address);
        String url = sb.toString();
        return url;
    }

    public String getBaseDomain() {
        // 去掉地址中第一个点及之前的部分

        int index = uploadToken.address.indexOf(".");
        // Drops everything up to and including the first dot, so "a.b.c" gives "b.c". With no dot,
        // indexOf returns -1, which is reset to 0, so the first character is still dropped.
        if (index <= 0) {
            index = 0;
        }

        String baseDomain = uploadToken.address.substring(index + 1);
        return baseDomain;
    }

    /**
     * Runs from the constructor after super(...) has set uploadToken, which getBaseDomain,
     * getEndpointUrl and the credential provider all read.
     */
    public void initClient() {

        // 创建服务配置对象
        com.tencent.cos.xml.CosXmlServiceConfig serviceConfig = new com.tencent.cos.xml.CosXmlServiceConfig.Builder()
                .isHttps(UploadConfig.isEnabled())
                .setEndpointSuffix(getBaseDomain())
                .setHost(Uri.parse(getEndpointUrl()))
                .builder();

        cosService = new com.tencent.cos.xml.CosXmlService(XYUtilsCenter.getContext(), serviceConfig, new CosCredentialProvider());

        // The same serviceConfig is passed to setNetworkClient after the service is constructed.
        cosService.setNetworkClient(serviceConfig);

    }

    /**
     * A non-static inner class, so every fetch reads the enclosing uploader's current uploadToken.
     */
    public class CosCredentialProvider extends com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider {

        @Override
        public com.tencent.qcloud.core.auth.QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
            // Rejects the token when any one of session token, secret id or secret key is empty.
            if (TextUtils.isEmpty(uploadToken.tokenInfo.sessionToken) ||
                    TextUtils.isEmpty(uploadToken.tokenInfo.secretId) ||
                    TextUtils.isEmpty(uploadToken.tokenInfo.secretKey)) {
                throw new QCloudClientException("illegal token " + uploadToken.tokenInfo);
            }

            // get the freshCredential
            com.tencent.qcloud.core.auth.SessionQCloudCredentials freshCredential = new com.tencent.qcloud.core.auth.SessionQCloudCredentials(
                    uploadToken.tokenInfo.secretId,
                    uploadToken.tokenInfo.secretKey,
                    uploadToken.tokenInfo.sessionToken,
                    uploadToken.tokenInfo.startTime,
                    uploadToken.tokenInfo.expiredTime);

            // The credentials' validity window comes from the token's startTime and expiredTime.
            return freshCredential;
        }
    }

    /**
     * Static accessors called from the anonymous runnable and listeners; setTransferManager
     * returns the value it stores.
     */
    public static String fingerprintOf(CosUploader cosUploader, String bucket, String fileId, String filePath, long multipartThreshold) {
        return cosUploader.computeFingerprint(bucket, fileId, filePath, multipartThreshold);
    }

    public static com.tencent.cos.xml.transfer.COSXMLUploadTask getTransferManager(CosUploader cosUploader) {
        return cosUploader.transferManager;
    }

    public static com.tencent.cos.xml.transfer.COSXMLUploadTask setTransferManager(CosUploader cosUploader, com.tencent.cos.xml.transfer.COSXMLUploadTask newValue) {
        return cosUploader.transferManager = newValue;
    }
}
