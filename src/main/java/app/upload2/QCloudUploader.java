/*
 * Uploads a token's file or byte array through a RobusterService client built once in the
 * constructor from the token's address. Credentials come lazily from the inner CredentialProvider,
 * which reads the token's session fields. The asynchronous upload runs on the base class executor:
 * in-memory bytes go out as one put request, and file paths go out as a multipart task with 10 MiB
 * parts. Progress is reported as a fraction, and the final status code and access URL go through
 * the callback. uploadSync always sends a single put request and lets client and service
 * exceptions propagate.
 */
package app.upload2;

import android.text.TextUtils;

import com.lorvodex.robuster.core.common.ClientException;
import com.lorvodex.robuster.core.common.ServiceException;
import com.lorvodex.robuster.exception.RobusterClientException;
import com.lorvodex.robuster.exception.RobusterServiceException;
import com.lorvodex.uploader.api.RobusterToken;

import java.util.Locale;

import app.robuster.MultipartUploadTask;
import app.robuster.RobusterService;
import app.robuster.RobusterServiceConfig;
import app.robuster.core.auth.BaseCredentialProvider;
import app.robuster.core.auth.RobusterCredentials;
import app.robuster.core.auth.SessionCredentials;
import app.robuster.core.log.RobusterLog;
import app.robuster.listener.TransferProgressListener;
import app.robuster.model.RobusterResult;
import app.robuster.model.request.PutObjectRequest;

public class QCloudUploader extends BaseUploader {
    private static final String TAG = "Robuster.QCloudUploader";

    private RobusterService cosClient;

    public QCloudUploader(RobusterToken token, @Nullable String region) {
        super(token, region);
        RobusterServiceConfig config = new RobusterServiceConfig.Builder()
                .setEnabled(UploadConfig.isEnabled())
                .setHost(getHost())
                .build();
        cosClient = new RobusterService(config, new CredentialProvider());
    }

    /**
     * The replace calls act anywhere in the string, not only at the start, so an address with a
     * scheme becomes the bare text after it, which is what the client config expects as a host.
     */
    private String getHost() {
        String host = token.address;
        host = host.replace("http://", "");
        host = host.replace("https://", "");
        RobusterLog.log(TAG, "formatHost " + host);
        return host;
    }

    @Override
    public void configure(String domain, String[] ips) throws RobusterClientException {
        // Delegates to the client's custom DNS table, and any RobusterClientException it throws
        // reaches the caller.
        cosClient.addCustomDns(domain, ips);
    }

    @Override
    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public void upload(UploadCallback callback) {
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    TransferProgressListener progressHandler = new TransferProgressListener() {
                        @Override
                        public void onProgress(long curLen, long totalLen) {
                            // The listener field is read on every progress event, so a listener
                            // set after the upload starts still gets the later updates.
                            if (progressListener != null) {
                                // Converts bytes into a 0..1 fraction, e.g. 5 MiB sent of 20 MiB
                                // total gives 0.25.
                                progressListener.onProgress((float) curLen / totalLen);
                            }
                        }
                    };
                    RobusterResult result;
                    // Bytes take precedence over the file path when the token carries both.
                    if (token.fileBytes != null) {
                        PutObjectRequest uploadTask = new PutObjectRequest(token.bucket, getObjectKey(token.filePath), token.fileBytes);
                        uploadTask.setProgressListener(progressHandler);
                        result = getCosClient(QCloudUploader.this).putObject(uploadTask);
                    } else {
                        // Part size is 10 * 1024 * 1024 = 10,485,760 bytes, and the task also gets
                        // the region passed to the constructor.
                        MultipartUploadTask uploadTask2 = new MultipartUploadTask(getCosClient(QCloudUploader.this), token.bucket, getObjectKey(token.filePath), token.filePath, getRegion(), 10 * 1024 * 1024);
                        uploadTask2.setProgressListener(progressHandler);
                        result = uploadTask2.upload();
                    }
                    if (callback != null) {
                        // Cloud type is reported as the QCLOUD enum name lowercased, "qcloud".
                        UploadResult ret = new UploadResult(result.statusCode, result.accessUrl, CloudType.QCLOUD.name().toLowerCase(Locale.getDefault()));
                        callback.onSuccess(ret);
                    }
                } catch (RobusterClientException e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onError(String.valueOf(e.errorCode), e.errorMessage);
                    }
                } catch (ServiceException e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onError(String.valueOf(e.getErrorCode()), e.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public UploadResult uploadSync() throws RobusterServiceException, RobusterClientException {
        PutObjectRequest uploadTask;
        if (token.fileBytes != null) {
            uploadTask = new PutObjectRequest(token.bucket, getObjectKey(token.filePath),
                    token.fileBytes);
        } else {
            uploadTask = new PutObjectRequest(token.bucket, getObjectKey(token.filePath),
                    token.filePath);
        }
        // Unlike upload, this path attaches no progress listener and never uses multipart, even
        // for file paths.
        RobusterResult result = cosClient.putObject(uploadTask);
        return new UploadResult(result.statusCode, result.accessUrl, CloudType.QCLOUD.name().toLowerCase(Locale.getDefault()));
    }

    @Override
    public void setCancelListener(CancelListener cancelListener) {
        // The cancel listener is registered on the client itself and is not stored in this
        // uploader.
        cosClient.setCancelListener(cancelListener);
    }

    /**
     * Static accessor used by the anonymous Runnable to reach the client field.
     */
    public static RobusterService getCosClient(QCloudUploader uploader) {
        return uploader.cosClient;
    }

    /**
     * Non-static inner class, so each getCredentials call reads the outer uploader's current
     * token.
     */
    public class CredentialProvider extends BaseCredentialProvider {
        @Override
        public RobusterCredentials getCredentials() throws ClientException {
            RobusterCredentials credentials;
            // The session token, secret id and secret key must all be non-empty; otherwise a
            // ClientException carrying the token info is thrown. Start and expiry times are passed
            // on unchecked.
            if (TextUtils.isEmpty(token.tokenInfo.sessionToken)
                    || TextUtils.isEmpty(token.tokenInfo.secretId)
                    || TextUtils.isEmpty(token.tokenInfo.secretKey)) {
                throw new ClientException("illegal token " + token.tokenInfo);
            }
            credentials = new SessionCredentials(token.tokenInfo.secretId, token.tokenInfo.secretKey,
                    token.tokenInfo.sessionToken, token.tokenInfo.startTime, token.tokenInfo.expiredTime);
            return credentials;
        }
    }
}
