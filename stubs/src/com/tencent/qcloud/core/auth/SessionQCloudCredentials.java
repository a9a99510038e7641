// Stand-in for the Tencent COS SDK's com.tencent.qcloud.core.auth.SessionQCloudCredentials (the SDK is
// served by no registry): a session's temporary key, id and token with their start and expiry (seconds).
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials implements QCloudLifecycleCredentials {
    private final String secretId;
    private final String secretKey;
    private final String token;
    private final long startTime;
    private final long expiredTime;

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long startTime, long expiredTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
        this.startTime = startTime;
        this.expiredTime = expiredTime;
    }

    @Override
    public String getSecretId() {
        return secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    @Override
    public String getToken() {
        return token;
    }

    /** An expiry of 0 means none was given. */
    @Override
    public boolean isValid() {
        return expiredTime == 0 || System.currentTimeMillis() / 1000 < expiredTime;
    }
}
