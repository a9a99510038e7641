package app.upload2;

import android.net.Uri;

import com.lorvodex.uploader.api.RobusterToken;

import app.uploader.UploaderContext;

/**
 * COS uploader variant that builds its client with QUIC enabled on the builder and the token
 * address as the endpoint.
 */
public class QuicCosUploader extends CosUploader {

    public QuicCosUploader(RobusterToken token, @Nullable String region) {
        super(token, region);
    }

    @Override
    public void startUpload() {
        com.tencent.cos.xml.CosXmlServiceConfig configBuilder = new com.tencent.cos.xml.CosXmlServiceConfig.Builder()
                .isHttps(UploadConfig.isEnabled())
                .setEndpointSuffix(getCosRegion())
                .setHost(Uri.parse(getAddress()))
                .enableQuic(true)
                .builder();
        client = new com.tencent.cos.xml.CosXmlService(UploaderContext.getContext(), configBuilder, new CosUploadListener());
        client.setNetworkClient(configBuilder);
    }
}
