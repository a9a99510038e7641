// Stand-in for the Tencent COS SDK's com.tencent.cos.xml.CosXmlServiceConfig (the SDK is served by no
// registry): where the storage is (its host, or the endpoint suffix when no host is set).
package com.tencent.cos.xml;

import android.net.Uri;

public class CosXmlServiceConfig {
    private final boolean https;
    private final String endpointSuffix;
    private final Uri host;
    /**
     * The QUIC switch is only stored and read back; CosXmlService here never reads it, nor the
     * https switch.
     */
    private final boolean quic;

    private CosXmlServiceConfig(Builder builder) {
        https = builder.https;
        endpointSuffix = builder.endpointSuffix;
        host = builder.host;
        quic = builder.quic;
    }

    public boolean isHttps() {
        return https;
    }

    public String getEndpointSuffix() {
        return endpointSuffix;
    }

    public Uri getHost() {
        return host;
    }

    public boolean isEnableQuic() {
        return quic;
    }

    public static class Builder {
        private boolean https = true;
        private String endpointSuffix;
        private Uri host;
        private boolean quic;

        public Builder isHttps(boolean https) {
            this.https = https;
            return this;
        }

        public Builder setEndpointSuffix(String endpointSuffix) {
            this.endpointSuffix = endpointSuffix;
            return this;
        }

        public Builder setHost(Uri host) {
            this.host = host;
            return this;
        }

        public Builder enableQuic(boolean quic) {
            this.quic = quic;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
