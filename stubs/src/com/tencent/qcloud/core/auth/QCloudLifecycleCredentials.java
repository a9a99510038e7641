// Stand-in for the Tencent COS SDK's com.tencent.qcloud.core.auth.QCloudLifecycleCredentials (the SDK
// is served by no registry): temporary credentials, valid from a start to an expiry time.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
    String getSecretId();

    String getToken();

    /** Whether the credentials are still valid now. */
    boolean isValid();
}
