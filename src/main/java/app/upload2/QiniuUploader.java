package app.upload2;

import com.lorvodex.robuster.exception.RobusterClientException;
import com.lorvodex.uploader.api.RobusterToken;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import app.log2.AppLog;
import app.robuster.core.util.MimeTypeUtils;
import app.uploader.UploaderErrorCode;

/**
 * Uploader that sends through the Qiniu upload manager; if the manager can't be created,
 * fileUploader stays null and upload() reports QINIU_ERROR.
 */
public class QiniuUploader extends BaseUploader {
    private static final String TAG = "Robuster.QiniuUploader";

    private l.t.a.e.a uploadManager;
    private l.t.a.e.l_2 fileUploader;
    private l.t.a.e.m_2 uploadOptions;

    public QiniuUploader(RobusterToken token, @Nullable String region) {
        super(token, region);
        cancelled = false;
        uploadManager = createUploadManager();
        if (uploadManager != null) {
            // Uses 3 parallel workers when parallel upload is enabled, otherwise 1.
            fileUploader = new l.t.a.e.l_2(uploadManager, UploadConfig.isParallel() ? 3 : 1);
            uploadOptions = createUploadOptions(token);
        }
    }

    @Override
    public void configure(String domain, String[] ips) throws RobusterClientException {
        // Installs a DNS resolver that fails every lookup; domain and ips are not used.
        l.t.a.d.e.d().b(new l.t.a.d.d_2() {
            @Override
            public List<InetAddress> lookup(String hostname) throws UnknownHostException {
                throw new UnknownHostException(hostname + " unknown.");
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
        // A null token or uploader is reported only when a callback exists; with a null callback
        // execution continues and the token dereference below can throw.
        if ((token == null || fileUploader == null) && callback != null) {
            UploaderErrorCode error = UploaderErrorCode.QINIU_ERROR;
            callback.onError(String.valueOf(error), error.getErrorMsg());
            return;
        }
        l.t.a.e.i_2 completeListener = new l.t.a.e.i_2() {
            @Override
            public void a(String key, l.t.a.d.m_2 rsp, JSONObject res) {
                try {
                    // A null JSON body means the server call failed; the status code and request
                    // id go into the error message.
                    if (res == null) {
                        reportError(QiniuUploader.this, callback,
                                UploaderErrorCode.concatQiniuErrorCode(rsp.a_4),
                                formatResponse(QiniuUploader.this, rsp.a_4, rsp.b, res));
                    } else {
                        final UploadResult result = new UploadResult(rsp.a_4, res.getString("key"),
                                CloudType.QINIU.name().toLowerCase(Locale.getDefault()));
                        // Success is delivered on the executor, while errors are reported directly
                        // on the thread that calls the completion listener.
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
                    e.printStackTrace();
                    reportError(QiniuUploader.this, callback,
                            UploaderErrorCode.concatQiniuErrorCode(rsp.a_4),
                            e.getMessage() + "," + formatResponse(QiniuUploader.this, rsp.a_4, rsp.b, res));
                }
            }
        };
        try {
            if (token.fileBytes != null) {
                fileUploader.i(token.fileBytes, token.fileId, token.tokenInfo.sessionToken, completeListener,uploadOptions);
            } else {
                fileUploader.h(token.filePath, token.fileId, token.tokenInfo.sessionToken, completeListener, uploadOptions);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike the other error paths, callback is not null-checked here.
            callback.onError(String.valueOf(UploaderErrorCode.QINIU_ERROR.getCode()), e.getMessage());
        }
    }

    @Override
    public UploadResult uploadSync() {
        // Every failure, including a missing JSON body or a missing "key" field, ends up returning
        // null instead of throwing.
        try {
            l.t.a.d.m_2 rsp;
            if (token.fileBytes != null) {
                rsp = fileUploader.m(token.fileBytes, token.fileId, token.tokenInfo.sessionToken,uploadOptions);
            } else {
                rsp = fileUploader.l(token.filePath, token.fileId, token.tokenInfo.sessionToken, uploadOptions);
            }

            JSONObject jsonRes = rsp.q;
            if (jsonRes != null) {
                return new UploadResult(rsp.a_4, jsonRes.getString("key"),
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
        return String.format("statusCode %s, reqId %s,res %s", statusCode, reqId, msg);
    }

    private l.t.a.e.a createUploadManager() {
        try {
            // The temp file only serves to find the system temp directory, which then holds the
            // resumable-upload records.
            File clearCacheTmp = File.createTempFile("qiuniu_tmp", ".tmp");
            File cacheDir = clearCacheTmp.getParentFile();
            l.t.a.e.n.b fileRecorder = new l.t.a.e.n.b(cacheDir.getAbsolutePath());
            l.t.a.e.a uploadConfig =
                    new l.t.a.e.a.b().o(getRegion())
                            .v(fileRecorder,
                                    new l.t.a.e.c_2() {
                                        @Override
                                        public String a(String s, File file) {
                                            // The record key combines the name, the chunk size and
                                            // the reversed absolute path, so a different chunk
                                            // size never reuses an old record.
                                            return s + token.chunkSize + "_._" + new StringBuffer(file.getAbsolutePath()).reverse();
                                        }
                                    })
                            .A(new l.t.a.c.c_2(new String[]{token.address}))
                            .o(getRegion())
                            .z(UploadConfig.isEnabled())
                            .n();
            return uploadConfig;
        } catch (IOException ioException) {
            ioException.printStackTrace();
        }

        return null;
    }

    private l.t.a.e.m_2 createUploadOptions(final RobusterToken token) {
        return new l.t.a.e.m_2(Collections.<String, String>emptyMap(), MimeTypeUtils.getMimeType(token.filePath),
                true, new l.t.a.e.j_2() {
            @Override
            public void a(String s, double v) {
                if (progressListener != null) {
                    progressListener.onProgress(v);
                }
            }
        }, new l.t.a.e.h_2() {
            @Override
            public boolean isCancelled() {
                // The SDK polls this flag, so cancel() stops an upload that is already running.
                return cancelled;
            }
        });
    }

    private void notifyError(UploadCallback callback, int code, String msg) {
        if (callback != null) {
            callback.onError(String.valueOf(code), msg);
        }
    }

    public static void reportError(QiniuUploader self, UploadCallback callback, int code, String msg) {
        self.notifyError(callback, code, msg);
    }

    public static String formatResponse(QiniuUploader self, int statusCode, String reqId, JSONObject res) {
        return self.buildLogMessage(statusCode, reqId, res);
    }
}
