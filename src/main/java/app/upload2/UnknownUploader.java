/*
 * Fallback for unrecognized cloud types: upload fails at once with INTERNAL_ERROR, uploadSync
 * returns null and configure does nothing.
 */
package app.upload2;

import androidx.annotation.Nullable;

import com.lorvodex.robuster.exception.RobusterClientException;
import androidx.annotation.Nullable;

import com.lorvodex.robuster.exception.RobusterServiceException;
import com.lorvodex.uploader.api.RobusterToken;

import app.uploader.UploaderErrorCode;

public class UnknownUploader extends BaseUploader {

    public UnknownUploader(RobusterToken token, @Nullable String region) {
        super(token, region);
    }

    @Override
    public void upload(UploadCallback callback) {
        // Called synchronously on the caller's thread with no null check. The message includes the
        // token's cloudType value.
        callback.onError(String.valueOf(UploaderErrorCode.INTERNAL_ERROR.getCode()),"unkown token " + uploadToken.cloudType);
    }

    @Override
    public UploadResult uploadSync() throws RobusterServiceException, RobusterClientException {
        return null;
    }

    @Override
    public void configure(String domain, String[] ips) throws RobusterClientException {

    }
}
