/*
 * Callback contract through which a WebView2 reports page loading to the host and lets it step in.
 * It covers page start and finish, resource loads and responses, errors, URL-loading overrides,
 * request interception, form resubmission, authentication and client certificates, key events,
 * scale changes and safe-browsing hits. Interception methods return a WebResourceResponse2, while
 * override methods return a boolean. Several methods come in plain, Legacy or Deprecated forms,
 * some of which take a String URL instead of a ScrollState request. The error codes run from -1 to
 * -16, all negative. A client is attached with WebView2.setWebViewClient.
 */
package web.view.api;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;

public interface WebViewClient2 {


    /**
     * 未知出错
     */
    int ERROR_UNKNOWN = -1;
    /**
     * 主机查找失败
     */
    int ERROR_HOST_LOOKUP = -2;
    /**
     * 不支持的认证请求
     */
    int ERROR_UNSUPPORTED_AUTH_SCHEME = -3;

    /**
     * 认证失败
     */
    int ERROR_AUTHENTICATION = -4;

    /**
     * 代理认证的失败
     */
    int ERROR_PROXY_AUTHENTICATION = -5;
    /**
     * 连接失败
     */
    int ERROR_CONNECT = -6;

    /**
     * I/O errors
     */
    int ERROR_IO = -7;
    /**
     * 连接超时
     */
    int ERROR_TIMEOUT = -8;
    /**
     * 重定向太多次数
     */
    int ERROR_REDIRECT_LOOP = -9;
    /**
     * 不支持的URL schema
     */
    int ERROR_UNSUPPORTED_SCHEME = -10;
    /**
     * Error like {@link javax.net.ssl.SSLHandshakeException}.
     */
    int ERROR_FAILED_SSL_HANDSHAKE = -11;
    /**
     * URL不正确
     */
    int ERROR_BAD_URL = -12;
    /**
     * 文件未知
     */
    int ERROR_FILE = -13;
    /**
     * 文件没有找到
     */
    int ERROR_FILE_NOT_FOUND = -14;
    /**
     * 太多的请求
     */
    int ERROR_TOO_MANY_REQUESTS = -15;
    /**
     * File too large to upload.
     */
    int ERROR_FILE_TOO_LARGE = -16;


    /**
     * The host receives an Executable it can run or cancel, and an SslErrorInfo describing the
     * hit.
     */
    void onSafeBrowsingHit(WebView2 view, Executable executable,SslErrorInfo level);

    void onResourceLoadedLegacy(WebView2 view, String url, int statusCode);

    void onPageStarted(WebView2 view, String url);


    void onFormResubmission(WebView2 view, Message dontResend, Message resend);

    /**
     * @param view
     * @param dontResend
     * @param resend
     */
    @Deprecated
    void onFormResubmissionDeprecated(WebView2 view, @SuppressLint("UnknownNullness")
    final Message dontResend, final Message resend);

    void onDoUpdateVisitedHistory(WebView2 view, String url, boolean isReload);


    void onPageFinished(WebView2 view, String url);

    /**
     * Legacy error form: the status code, error code and description arrive as separate values,
     * without a request object.
     */
    void onReceivedErrorLegacy(WebView2 view, int statsuCode, int errorCode,
                               String description);




    /**
     * The host answers the certificate request through its proceed, ignore or cancel methods.
     */
    void onReceivedClientCertRequest(WebView2 view,
                                     ClientCertRequest request);


    /**
     * The auth request arrives as an int info with host and realm. onReceivedLoginRequest instead
     * passes an HttpAuthHandler to answer with.
     */
    void onReceivedHttpAuthRequest(WebView2 view,
                                   int info,
                                   String host, String realm);



    void onScaleChanged(@SuppressLint("UnknownNullness")
                        final WebView2 view,
                        final float oldScale,
                        final float newScale);

    /**
     * @param view
     * @param requestInterceptor
     */
    boolean shouldOverrideUrlLoading(@SuppressLint("UnknownNullness")
                                     final WebView2 view,
                                     final ScrollState requestInterceptor);




    /**
     * String-URL counterpart of shouldOverrideUrlLoading, which takes a ScrollState request.
     */
    boolean shouldOverrideUrlLoadingLegacy(@SuppressLint("UnknownNullness")
                                                   WebView2 view,
                                           String url);



    /**
     * Notify the host application of a resource request and allow the host
     * application to return the data.
     */
    WebResourceResponse2 shouldInterceptRequest(@SuppressLint("UnknownNullness")
                                                  WebView2 view,
                                                ScrollState request);


    /**
     * Like shouldInterceptRequest, but with a Bundle of extra state passed alongside the request.
     */
    WebResourceResponse2 shouldInterceptRequestWithState(@SuppressLint("UnknownNullness")
                                                   WebView2 view, ScrollState request, Bundle state);


    /**
     * String-only form of interception; it returns the same WebResourceResponse2 type.
     */
    WebResourceResponse2 shouldInterceptRequestLegacy(@SuppressLint("UnknownNullness")
                                                        WebView2 view,
                                                      String heroicLegacy);



    /**
     * Passes the request together with its WebResourceResponse2, the same type the interception
     * methods return.
     */
    void onResponseReceived(@SuppressLint("UnknownNullness")
                            WebView2 view, ScrollState request,
                            WebResourceResponse2 webResourceResponse);

    /**
     * Receives key events; shouldOverrideKeyEvent returns a boolean for the same kind of event.
     */
    void onUnhandledKeyEvent(@SuppressLint("UnknownNullness")
                             final WebView2 view,
                             final android.view.KeyEvent event);

    /**
     * @param view  The WebView2
     * @param event The KeyEvent
     */
    boolean shouldOverrideKeyEvent(@SuppressLint("UnknownNullness")
                                        WebView2 view,
                                   KeyEvent event);


    /**
     * Error form with two ints: an error code and a description given as an int.
     */
    void onReceivedLoadError(WebView2 view,
                             int errorCode,
                             int description);



    /**
     * 加载下来的图标
     *
     * @param view 当前的webView2
     */
    void onReceivedTouchIconUrl(WebView2 view, int out, int out2, String icon, Bitmap faviconBitmap);


    void onReceivedHttpAuthRequestForDomain(WebView2 view,
                                            String host, String realm, String domain);


    void onLoadResource(WebView2 view, String s);

    void onPageStartedWithIcon(WebView2 view, String uri, Bitmap bitmap);

    /**
     * The host answers through the HttpAuthHandler, either with proceed and a username and
     * password, or with cancel.
     */
    void onReceivedLoginRequest(WebView2 view,
                                HttpAuthHandler authHandler,
                                String realm2, String xargs);


    /**
     * Request-based error form: the WebResourceError2 carries the description and code, and the
     * request is a ScrollState, the same type the interception methods take.
     */
    void onReceivedError(WebView2 view,
                         ScrollState request,WebResourceError2 error);


}
