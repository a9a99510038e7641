// Stand-in for the Qiniu Android SDK's com.qiniu.android.storage.Configuration (the SDK is served by no registry): the upload zone, the
// progress recorder with its key generator, and https.
package com.qiniu.android.storage;

import com.qiniu.android.common.Zone;

public final class Configuration {
    final Zone zone;
    final Recorder recorder;
    final KeyGenerator keyGen;
    final boolean useHttps;

    private Configuration(Builder builder) {
        zone = builder.zone;
        recorder = builder.recorder;
        keyGen = builder.keyGen;
        useHttps = builder.useHttps;
    }

    public static class Builder {
        private Zone zone;
        private Recorder recorder;
        private KeyGenerator keyGen;
        private boolean useHttps = true;

        public Builder zone(Zone zone) {
            this.zone = zone;
            return this;
        }

        public Builder recorder(Recorder recorder, KeyGenerator keyGen) {
            this.recorder = recorder;
            this.keyGen = keyGen;
            return this;
        }

        public Builder useHttps(boolean useHttps) {
            this.useHttps = useHttps;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
