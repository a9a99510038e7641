/*
 * Uploads through the Qiniu Android SDK. The constructor builds an SDK Configuration with a resume
 * recorder in the temp directory, a fixed zone from the token address and HTTPS per UploadConfig.
 * It then creates the UploadManager and upload options that carry the MIME type, progress
 * forwarding and the cancel flag. upload reports completion through an SDK handler and posts
 * success to the base executor. uploadSync returns null on any failure.
 */
package app.upload2;

import androidx.annotation.Nullable;

import com.lorvodex.robuster.exception.RobusterClientException;
import com.lorvodex.uploader.api.RobusterToken;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import app.log2.AppLog;
import app.robuster.core.util.MimeTypeUtils;
import app.uploader.UploaderErrorCode;

public class QiniuUploader extends BaseUploader {
    private static final String TAG = "Robuster.QiniuUploader";

    /**
     * Despite its name, this field holds the SDK Configuration, not the manager.
     */
    private com.qiniu.android.storage.Configuration uploadManager;
    private com.qiniu.android.storage.UploadManager fileUploader;
    private com.qiniu.android.storage.UploadOptions uploadOptions;

    public QiniuUploader(RobusterToken token, @Nullable String region) {
        super(token, region);
        // Reset so a new instance starts uncancelled; the cancellation signal in the upload
        // options polls this field.
        cancelled = false;
        uploadManager = createUploadManager();
        // Null when the temp file could not be created, and fileUploader and uploadOptions then
        // stay null. The second constructor argument is 3 when UploadConfig.isParallel is true,
        // otherwise 1.
        if (uploadManager != null) {
            fileUploader = new com.qiniu.android.storage.UploadManager(uploadManager, UploadConfig.isParallel() ? 3 : 1);
            uploadOptions = createUploadOptions(token);
        }
    }

    @Override
    public void configure(final String domain, final String[] ips) throws RobusterClientException {
        // Installs a DNS resolver that maps domain to the given ips; other hosts use system DNS.
        com.qiniu.android.http.DnsPrefetcher.getDnsPrefetcher().dnsPreByCustom(new com.qiniu.android.http.Dns() {
            @Override
            public List<InetAddress> lookup(String hostname) throws UnknownHostException {
                List<InetAddress> result = new ArrayList<InetAddress>();
                if (hostname != null && hostname.equalsIgnoreCase(domain) && ips != null) {
                    for (String ip : ips) {
                        // An unparsable ip string makes getByName throw UnknownHostException
                        // instead of falling back to system DNS.
                        result.add(InetAddress.getByName(ip));
                    }
                }
                // An empty ips array, a null ips array or a different hostname all end in the
                // system lookup.
                if (result.isEmpty()) {
                    Collections.addAll(result, InetAddress.getAllByName(hostname));
                }
                return result;
            }
        });
    }

    @Override
    public void cancel() {
        super.cancel();
        AppLog.debugApp(TAG, "cancel qiniu uploader " + cancelled);
    }

    @Override
    public void upload(final UploadCallback callback) {
        // Reports QINIU_ERROR and returns when the token or the SDK manager is missing, for
        // example after createUploadManager failed. The check only fires when a callback is
        // present.
        if ((uploadToken == null || fileUploader == null) && callback != null) {
            UploaderErrorCode error = UploaderErrorCode.QINIU_ERROR;
            callback.onError(String.valueOf(error), error.getErrorMsg());
            return;
        }
        com.qiniu.android.storage.UpCompletionHandler completeListener = new com.qiniu.android.storage.UpCompletionHandler() {
            @Override
            public void complete(String key, com.qiniu.android.http.ResponseInfo rsp, JSONObject res) {
                try {
                    // A null JSON body counts as failure. The error code is derived from the HTTP
                    // status, and the message lists the status, request id and body.
                    if (res == null) {
                        reportError(QiniuUploader.this, callback,
                                UploaderErrorCode.concatQiniuErrorCode(rsp.statusCode),
                                formatResponse(QiniuUploader.this, rsp.statusCode, rsp.reqId, res));
                    } else {
                        // The "key" from the response JSON is stored as the result's accessUrl.
                        final UploadResult result = new UploadResult(rsp.statusCode, res.getString("key"),
                                CloudType.QINIU.name().toLowerCase(Locale.getDefault()));
                        // Success is posted to the base executor, while errors are reported
                        // directly on the thread running complete.
                        getExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onSuccess(result);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    // getString throws when "key" is absent, and that exception's message is put
                    // in front of the formatted response.
                    e.printStackTrace();
                    reportError(QiniuUploader.this, callback,
                            UploaderErrorCode.concatQiniuErrorCode(rsp.statusCode),
                            e.getMessage() + "," + formatResponse(QiniuUploader.this, rsp.statusCode, rsp.reqId, res));
                }
            }
        };
        try {
            if (uploadToken.fileBytes != null) {
                // Bytes win over the path. fileId is the object key and the session token is
                // handed to the SDK as its upload token.
                fileUploader.put(uploadToken.fileBytes, uploadToken.fileId, uploadToken.tokenInfo.sessionToken, completeListener,uploadOptions);
            } else {
                fileUploader.put(uploadToken.filePath, uploadToken.fileId, uploadToken.tokenInfo.sessionToken, completeListener, uploadOptions);
            }
        } catch (Exception e) {
            // Only synchronous failures of put land here, reported with QINIU_ERROR's code.
            e.printStackTrace();
            callback.onError(String.valueOf(UploaderErrorCode.QINIU_ERROR.getCode()), e.getMessage());
        }
    }

    @Override
    public UploadResult uploadSync() {
        try {
            com.qiniu.android.http.ResponseInfo rsp;
            if (uploadToken.fileBytes != null) {
                rsp = fileUploader.syncPut(uploadToken.fileBytes, uploadToken.fileId, uploadToken.tokenInfo.sessionToken,uploadOptions);
            } else {
                rsp = fileUploader.syncPut(uploadToken.filePath, uploadToken.fileId, uploadToken.tokenInfo.sessionToken, uploadOptions);
            }

            JSONObject jsonRes = rsp.response;
            // A null response body yields null, just as a caught exception does.
            if (jsonRes != null) {
                return new UploadResult(rsp.statusCode, jsonRes.getString("key"),
                        CloudType.QINIU.name().toLowerCase(Locale.getDefault()));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    private String buildLogMessage(int statusCode, String reqId, JSONObject res) {
        final String msg;
        if (res != null) {
            msg = res.toString();
        } else {
            msg = "";
        }
        // Example: status 200, reqId "abc" and a null res give "statusCode 200, reqId abc,res ".
        return String.format("statusCode %s, reqId %s,res %s", statusCode, reqId, msg);
    }

    private com.qiniu.android.storage.Configuration createUploadManager() {
        try {
            // The temp file exists only to locate the system temp directory for the recorder, and
            // it is not deleted here.
            File clearCacheTmp = File.createTempFile("qiuniu_tmp", ".tmp");
            File cacheDir = clearCacheTmp.getParentFile();
            com.qiniu.android.storage.persistent.FileRecorder fileRecorder = new com.qiniu.android.storage.persistent.FileRecorder(cacheDir.getAbsolutePath());
            // The zone is set three times, each time with a FixedZone built from the token
            // address.
            com.qiniu.android.storage.Configuration uploadConfig =
                    new com.qiniu.android.storage.Configuration.Builder().zone(getRegion())
                            .recorder(fileRecorder,
                                    new com.qiniu.android.storage.KeyGenerator() {
                                        @Override
                                        public String gen(String s, File file) {
                                            // The record key is the SDK key, the chunk size, "_._"
                                            // and the reversed absolute path. For example, key
                                            // "k", chunk 4194304 and path "/a/b" give
                                            // "k4194304_._b/a/", so records differ per file and
                                            // chunk size.
                                            return s + uploadToken.chunkSize + "_._" + new StringBuffer(file.getAbsolutePath()).reverse();
                                        }
                                    })
                            .zone(new com.qiniu.android.common.FixedZone(new String[]{uploadToken.address}))
                            .zone(getRegion())
                            .useHttps(UploadConfig.isEnabled())
                            .build();
            return uploadConfig;
        } catch (IOException ioException) {
            ioException.printStackTrace();
        }

        return null;
    }

    /** The zone of the token's upload host. */
    private com.qiniu.android.common.Zone getRegion() {
        return new com.qiniu.android.common.FixedZone(new String[]{uploadToken.address});
    }

    private com.qiniu.android.storage.UploadOptions createUploadOptions(final RobusterToken token) {
        // No custom params are sent, and the MIME type is guessed from the file path even when
        // uploading bytes. The progress handler forwards to the base class callback, and the
        // cancellation signal polls cancelled.
        return new com.qiniu.android.storage.UploadOptions(Collections.<String, String>emptyMap(), MimeTypeUtils.getMimeType(uploadToken.filePath),
                true, new com.qiniu.android.storage.UpProgressHandler() {
            @Override
            public void progress(String s, double v) {
                if (callback != null) {
                    callback.onProgress(v);
                }
            }
        }, new com.qiniu.android.storage.UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return cancelled;
            }
        });
    }

    private void notifyError(UploadCallback callback, int code, String msg) {
        if (callback != null) {
            callback.onError(String.valueOf(code), msg);
        }
    }

    /**
     * Static bridges let the anonymous completion handler reach the private helpers through an
     * explicit instance.
     */
    public static void reportError(QiniuUploader self, UploadCallback callback, int code, String msg) {
        self.notifyError(callback, code, msg);
    }

    public static String formatResponse(QiniuUploader self, int statusCode, String reqId, JSONObject res) {
        return self.buildLogMessage(statusCode, reqId, res);
    }
}
