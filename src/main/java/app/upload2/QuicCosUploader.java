package app.upload2;

import android.net.Uri;

import com.lorvodex.uploader.api.RobusterToken;

import app.uploader.UploaderContext;

/**
 * COS uploader variant that builds its client with the extra w(true) builder option and the token
 * address as the endpoint.
 */
public class QuicCosUploader extends CosUploader {

    public QuicCosUploader(RobusterToken token, @Nullable String region) {
        super(token, region);
    }

    @Override
    public void startUpload() {
        l.v.c.a.c_2 configBuilder = new l.v.c.a.c_2.b()
                .x(UploadConfig.isEnabled())
                .C(getCosRegion())
                .E(Uri.parse(getAddress()))
                .w(true)
                .u();
        client = new l.v.c.a.d_2(UploaderContext.getContext(), configBuilder, new CosUploadListener());
        client.G1(configBuilder);
    }
}
