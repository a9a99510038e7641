/*
 * Facade that picks a concrete uploader once, from the token's cloudType number, and forwards
 * every call to it. The one-argument constructor uses the region "other".
 */
package app.upload2;

import androidx.annotation.Nullable;

import com.lorvodex.robuster.exception.RobusterClientException;
import androidx.annotation.Nullable;

import com.lorvodex.robuster.exception.RobusterServiceException;
import com.lorvodex.uploader.api.RobusterToken;

public class RobusterUploader2 {
    private static final String TAG = "Robuster";

    private BaseUploader uploader;
    private RobusterToken token;
    @Nullable
    private String region;

    public RobusterUploader2(RobusterToken token) {
        this(token, "other");
    }

    public RobusterUploader2(RobusterToken token, @Nullable String region) {
        this.token = token;
        this.region = region;
        uploader = createUploader(token.cloudType);
    }

    public void configure(String domain, String[] ips) throws RobusterClientException {
            uploader.configure(domain, ips);
    }

    public void cancel() {
        uploader.cancel();
    }

    public BaseUploader createUploader(int cloudType) {
        // cloudType is matched against enum ordinals, so reordering CloudType changes the mapping.
        // QCLOUD maps to CosUploader, and unmatched values get UnknownUploader, which fails on
        // upload.
        if (cloudType == CloudType.QINIU.ordinal()) {
            return new QiniuUploader(token, region);
        } else if (cloudType == CloudType.AWS.ordinal()) {
            return new AwsUploader(token, region);
        } else if (cloudType == CloudType.QCLOUD.ordinal()) {
            return new CosUploader(token, region);
        } else if (cloudType == CloudType.QUIC_COS.ordinal()) {
            return new QuicCosUploader(token, region);
        } else {
            return new UnknownUploader(token, region);
        }
    }

    public boolean isCancelled() {
        // Reads the wrapped uploader's cancelled field directly.
        return uploader.cancelled;
    }

    public boolean isSupported() {
        // Independent of the token; it just reads UploadConfig.isEnabled, which returns true.
        return UploadConfig.isEnabled();
    }

    public void upload(final UploadCallback callback) {
        uploader.upload(callback);
    }

    public UploadResult uploadSync() throws RobusterClientException, RobusterServiceException {
        return uploader.uploadSync();
    }

    public void setCancelListener(CancelListener cancelListener) {
        uploader.setStateListener(cancelListener);
    }

    public void setProgressListener(ProgressListener progressListener) {
        uploader.setCallback(progressListener);
    }
}
