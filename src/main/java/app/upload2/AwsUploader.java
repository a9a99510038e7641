package app.upload2;

import com.lorvodex.aws.AmazonClientException;
import com.lorvodex.uploader.api.RobusterToken;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Locale;

import app.core.robuster.Error;
import l.d0.e.w.a.h.g0;

/**
 * Uploads to AWS using the credentials in the token.
 */
public class AwsUploader extends BaseUploader {

    private final static int STATUS_OK = 200;

    /**
     * Each multipart part is 5 MB.
     */
    private final static int PART_SIZE = 5 * 1024 * 1024;

    private l.d0.e.d_2 clientConfig = new l.d0.e.d_2();

    private l.d0.e.w.a.b awsClient;

    public AwsUploader(RobusterToken uploadToken, @Nullable String folder) {
        super(uploadToken, folder);
        l.d0.e.m.j_2 credential = new l.d0.e.m.j_2(uploadToken.tokenInfo.secretId, uploadToken.tokenInfo.secretKey, uploadToken.tokenInfo.sessionToken);
        clientConfig.B(l.d0.e.g_2.HTTPS);
        initClient(uploadToken, credential);
    }

    /**
     * Uses the token's region when it resolves to an endpoint, and falls back to AP_NORTHEAST_1
     * when it does not.
     */
    private void initClient(RobusterToken uploadToken, l.d0.e.m.j_2 credential) {
        l.d0.e.u.a serviceEndpoint = l.d0.e.u.a.g(uploadToken.region);
        if (serviceEndpoint == null) {
            serviceEndpoint = l.d0.e.u.a.f(l.d0.e.u.d_2.AP_NORTHEAST_1);
        }
        awsClient = new l.d0.e.w.a.b(credential, serviceEndpoint, clientConfig);
        awsClient.S0(
                l.d0.e.w.a.d_2.a().e(false)
                        .d(true)
                        .a()
        );
    }

    /**
     * Sends a single put. Any client exception is swallowed, so a failure shows up only as a null
     * result.
     */
    @Override
    public UploadResult uploadSync() {
        g0 putObjectResult = null;
        try {
            if (uploadToken.fileBytes != null) {
                putObjectResult = awsClient.P0(uploadToken.bucket,
                        buildObjectKey(uploadToken),
                        new ByteArrayInputStream(uploadToken.fileBytes),
                        null);
            } else {
                putObjectResult = awsClient.Q0(uploadToken.bucket,
                        buildObjectKey(uploadToken),
                        new File(uploadToken.filePath));
            }
        } catch (AmazonClientException e) {
            e.printStackTrace();
        }

        // The result always reports status 200 and the token's fileId, whatever the put call
        // returned.
        if (putObjectResult != null) {
            return new UploadResult(STATUS_OK,
                    uploadToken.fileId,
                    CloudType.AWS.name().toLowerCase(Locale.getDefault()));
        } else {
            return null;
        }
    }

    public static l.d0.e.w.a.b getClient(AwsUploader uploader) {
        return uploader.awsClient;
    }
    /**
     * Small in-memory uploads whose fileId starts with "tmp_" go under "tmp/". Everything else
     * goes under the folder, which becomes "null/" when the folder is null.
     */
    private String buildObjectKey(RobusterToken uploadToken) {
        if (uploadToken.fileBytes != null
                && uploadToken.fileBytes.length <= getChunkSize()
                && uploadToken.fileId.startsWith("tmp_")) {
            return "tmp/" + uploadToken.fileId;
        } else {
            return folder + "/" + uploadToken.fileId;
        }
    }

    public static String objectKeyOf(AwsUploader awsUploader, RobusterToken uploadToken) {
        return awsUploader.buildObjectKey(uploadToken);
    }

    @Override
    public void runCommand(String bucket, String[] command) {

    }

    /**
     * Runs the upload on the executor for this folder. The result is reported only through the
     * callback, never by a return value.
     */
    @Override
    public void upload(UploadCallback callback) {

            getExecutor().execute(new Runnable() {

                @Override
                public void run() {
                    try {
                        l.d0.e.t.a.a.a uploader;
                        if (uploadToken.fileBytes != null) {
                            uploader = new l.d0.e.t.a.a.a(getClient(AwsUploader.this),
                                    uploadToken.bucket,
                                    objectKeyOf(AwsUploader.this, uploadToken),
                                    uploadToken.fileBytes,
                                    PART_SIZE);
                        } else {
                            uploader = new l.d0.e.t.a.a.a(getClient(AwsUploader.this),
                                    uploadToken.bucket,
                                    objectKeyOf(AwsUploader.this, uploadToken),
                                    uploadToken.filePath,
                                    PART_SIZE);
                        }

                        uploader.o(new l.d0.e.t.a.a.d_2() {
                            @Override
                            public void a(long written, long total) {
                                if (AwsUploader.this.callback != null) {
                                    // Progress is a fraction from 0 to 1. If the total is 0, the
                                    // value is NaN or infinite.
                                    AwsUploader.this.callback.onProgress((float) written / total);
                                }
                            }
                        });

                        // A null result from the transfer is reported as an AWS client error.
                        if (uploader.r() == null) {
                            if (callback != null) {
                                callback.onError(Error.AWS_CLIENT_ERROR.name(), "aws upload failed");
                            }
                        } else {
                            if (callback != null) {
                                callback.onSuccess(new UploadResult(STATUS_OK,
                                        uploadToken.fileId,
                                        CloudType.AWS.name().toLowerCase(Locale.getDefault())));
                            }
                        }

                    } catch (AmazonClientException e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onError(e.a(), e.getMessage());
                        }
                    }
                }
            });

    }
}
