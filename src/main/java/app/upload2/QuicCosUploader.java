package app.upload2;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.lorvodex.uploader.api.RobusterToken;

import com.lorvodex.utils.XYUtilsCenter;

/**
 * COS uploader variant that builds its client with QUIC enabled on the builder and the token
 * address as the endpoint.
 */
public class QuicCosUploader extends CosUploader {

    public QuicCosUploader(RobusterToken token, @Nullable String region) {
        super(token, region);
    }

    @Override
    public void initClient() {
        com.tencent.cos.xml.CosXmlServiceConfig configBuilder = new com.tencent.cos.xml.CosXmlServiceConfig.Builder()
                .isHttps(UploadConfig.isEnabled())
                .setEndpointSuffix(getBaseDomain())
                .setHost(Uri.parse(getEndpointUrl()))
                .enableQuic(true)
                .builder();
        cosService = new com.tencent.cos.xml.CosXmlService(XYUtilsCenter.getContext(), configBuilder, new CosCredentialProvider());
        cosService.setNetworkClient(configBuilder);
    }
}
