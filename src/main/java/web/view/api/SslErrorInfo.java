package web.view.api;

import android.net.http.SslCertificate;

/**
 * Ssl Error 信息
 */
public interface SslErrorInfo {
    /**
     * the Certificate which has the failure
     * @return the Certificate
     */
    SslCertificate getCertificate();

    /**
     * has the SSL error
     * @param type the assign type
     */
    boolean hasError(int type);

    /**
     * 主要的错误类型
     * @return the primary error
     */
    int getPrimaryError();

    /**
     * Takes an int argument named webViewClient.
     */
    boolean isIgnored(int webViewClient);
    String getUrl();
}
