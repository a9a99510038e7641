// Stand-in for the AWS SDK copy under com.lorvodex.aws (auth.BasicSessionCredentials; the copy is in no file
// and no registry serves it): a session's temporary key pair and token.
package com.lorvodex.aws.auth;

public class BasicSessionCredentials {
    private final String accessKey;
    private final String secretKey;
    private final String sessionToken;

    public BasicSessionCredentials(String accessKey, String secretKey, String sessionToken) {
        this.accessKey = accessKey;
        this.secretKey = secretKey;
        this.sessionToken = sessionToken;
    }

    public String getAWSAccessKeyId() {
        return accessKey;
    }

    public String getAWSSecretKey() {
        return secretKey;
    }

    public String getSessionToken() {
        return sessionToken;
    }
}
