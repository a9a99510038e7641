// Stand-in for the AWS SDK copy under com.lorvodex.aws (services.s3.S3ClientOptions; the copy is in no file
// and no registry serves it): path-style addresses and dual-stack endpoints.
package com.lorvodex.aws.services.s3;

public class S3ClientOptions {
    private final boolean pathStyleAccess;
    private final boolean dualstackEnabled;

    private S3ClientOptions(boolean pathStyleAccess, boolean dualstackEnabled) {
        this.pathStyleAccess = pathStyleAccess;
        this.dualstackEnabled = dualstackEnabled;
    }

    public boolean isPathStyleAccess() {
        return pathStyleAccess;
    }

    public boolean isDualstackEnabled() {
        return dualstackEnabled;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean pathStyleAccess;
        private boolean dualstackEnabled;

        public Builder setPathStyleAccess(boolean pathStyleAccess) {
            this.pathStyleAccess = pathStyleAccess;
            return this;
        }

        public Builder setDualstackEnabled(boolean dualstackEnabled) {
            this.dualstackEnabled = dualstackEnabled;
            return this;
        }

        public S3ClientOptions build() {
            return new S3ClientOptions(pathStyleAccess, dualstackEnabled);
        }
    }
}
