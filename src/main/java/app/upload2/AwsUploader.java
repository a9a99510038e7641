/*
 * Uploads one file or byte array to an S3-compatible bucket using the session credentials in the
 * upload token. The constructor sets HTTPS on the client configuration before building the client,
 * so the configuration is complete when initClient runs. uploadSync sends a single putObject and
 * returns a result with a fixed status of 200, or null on failure. upload runs a multipart
 * S3Uploader on the folder's executor and reports only through callbacks. Both paths build the
 * object key with buildObjectKey, so small byte uploads whose fileId starts with "tmp_" go under
 * the "tmp/" prefix on either path.
 */
package app.upload2;

import androidx.annotation.Nullable;

import com.lorvodex.aws.AmazonClientException;
import com.lorvodex.uploader.api.RobusterToken;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Locale;

import app.core.robuster.Error;
import com.lorvodex.aws.services.s3.model.PutObjectResult;

public class AwsUploader extends BaseUploader {

    /**
     * Status put in every successful UploadResult; it is fixed and never read from the service
     * response.
     */
    private final static int STATUS_OK = 200;

    /**
     * Part size handed to S3Uploader in upload, 5 × 1024 × 1024 = 5,242,880 bytes.
     */
    private final static int PART_SIZE = 5 * 1024 * 1024;

    private com.lorvodex.aws.ClientConfiguration clientConfig = new com.lorvodex.aws.ClientConfiguration();

    private com.lorvodex.aws.services.s3.AmazonS3Client awsClient;

    public AwsUploader(RobusterToken uploadToken, @Nullable String folder) {
        super(uploadToken, folder);
        com.lorvodex.aws.auth.BasicSessionCredentials credential = new com.lorvodex.aws.auth.BasicSessionCredentials(uploadToken.tokenInfo.secretId, uploadToken.tokenInfo.secretKey, uploadToken.tokenInfo.sessionToken);
        // Set before initClient, because initClient builds the client from clientConfig.
        clientConfig.setProtocol(com.lorvodex.aws.Protocol.HTTPS);
        initClient(uploadToken, credential);
    }

    private void initClient(RobusterToken uploadToken, com.lorvodex.aws.auth.BasicSessionCredentials credential) {
        com.lorvodex.aws.regions.Region serviceEndpoint = com.lorvodex.aws.regions.Region.getRegion(uploadToken.region);
        // When the token's region gives no Region, the client falls back to AP_NORTHEAST_1 instead
        // of failing.
        if (serviceEndpoint == null) {
            serviceEndpoint = com.lorvodex.aws.regions.Region.getRegion(com.lorvodex.aws.regions.Regions.AP_NORTHEAST_1);
        }
        awsClient = new com.lorvodex.aws.services.s3.AmazonS3Client(credential, serviceEndpoint, clientConfig);
        // Path-style access is off, so the bucket name goes in the host name, and dual-stack
        // endpoints are enabled.
        awsClient.setS3ClientOptions(
                com.lorvodex.aws.services.s3.S3ClientOptions.builder().setPathStyleAccess(false)
                        .setDualstackEnabled(true)
                        .build()
        );
    }

    @Override
    public UploadResult uploadSync() {
        PutObjectResult putObjectResult = null;
        try {
            // In-memory bytes take priority over filePath whenever both are present.
            if (uploadToken.fileBytes != null) {
                putObjectResult = awsClient.putObject(uploadToken.bucket,
                        buildObjectKey(uploadToken),
                        new ByteArrayInputStream(uploadToken.fileBytes),
                        null);
            } else {
                putObjectResult = awsClient.putObject(uploadToken.bucket,
                        buildObjectKey(uploadToken),
                        new File(uploadToken.filePath));
            }
        } catch (AmazonClientException e) {
            // A client error is only logged here, so the caller sees it as a null return.
            e.printStackTrace();
        }

        // The content of the putObject result is not inspected: any non-null result counts as
        // success. The result carries the token's fileId and the lowercase cloud name, "aws".
        if (putObjectResult != null) {
            return new UploadResult(STATUS_OK,
                    uploadToken.fileId,
                    CloudType.AWS.name().toLowerCase(Locale.getDefault()));
        } else {
            return null;
        }
    }

    /**
     * Used by the Runnable in upload to pass this uploader's client to S3Uploader.
     */
    public static com.lorvodex.aws.services.s3.AmazonS3Client getClient(AwsUploader uploader) {
        return uploader.awsClient;
    }
    /**
     * The "tmp/" prefix needs all three conditions: bytes present, size no larger than
     * getChunkSize, and a fileId starting with "tmp_". Example: fileId "tmp_ab" with 80 KiB of
     * bytes and a 100 KiB chunk size gives "tmp/tmp_ab". The same id uploaded from a file gives
     * folder + "/tmp_ab".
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

    /**
     * This backend applies no custom DNS; domain and ips are ignored.
     */
    @Override
    public void configure(String domain, String[] ips) {

    }

    /**
     * Runs the upload on the executor for this folder. The result is reported only through the
     * callback, never by a return value. An upload cancelled while it waits for the executor does
     * not start and reports nothing.
     */
    @Override
    public void upload(UploadCallback callback) {

            getExecutor().execute(new Runnable() {

                @Override
                public void run() {
                    if (cancelled) {
                        return;
                    }
                    try {
                        s3.upload.S3Uploader uploader;
                        // Bytes win over filePath, the same rule as in uploadSync, and the key
                        // comes from buildObjectKey so both paths write to the same key.
                        if (uploadToken.fileBytes != null) {
                            uploader = new s3.upload.S3Uploader(getClient(AwsUploader.this),
                                    uploadToken.bucket,
                                    objectKeyOf(AwsUploader.this, uploadToken),
                                    uploadToken.fileBytes,
                                    PART_SIZE);
                        } else {
                            uploader = new s3.upload.S3Uploader(getClient(AwsUploader.this),
                                    uploadToken.bucket,
                                    objectKeyOf(AwsUploader.this, uploadToken),
                                    uploadToken.filePath,
                                    PART_SIZE);
                        }

                        // Progress goes to the ProgressListener set by setCallback, not to the
                        // UploadCallback argument, so a caller that wants progress must set both.
                        uploader.setListener(new s3.upload.ProgressListener() {
                            @Override
                            public void onProgress(long written, long total) {
                                if (AwsUploader.this.callback != null) {
                                    AwsUploader.this.callback.onProgress((float) written / total);
                                }
                            }
                        });

                        // A null from S3Uploader.upload is reported as AWS_CLIENT_ERROR; any
                        // non-null value counts as success with status 200.
                        if (uploader.upload() == null) {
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
                        // Client exceptions from S3Uploader reach the callback with the service's
                        // error code and message.
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onError(e.getErrorCode(), e.getMessage());
                        }
                    }
                }
            });

    }
}
