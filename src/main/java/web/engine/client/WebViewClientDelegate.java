/*
 * Relays WebViewClient2 callbacks to an inner WebViewClient2 held in the public delegate field, so
 * a subclass can override a few events and pass the rest on. Forwarding methods check delegate for
 * null first. Void callbacks then do nothing, boolean ones return false, and the three
 * request-interception methods return null. Four callbacks are empty and never reach the inner
 * client: onPageFinished, onReceivedTouchIconUrl, onReceivedErrorLegacy and
 * onResourceLoadedLegacy. A subclass must override these to observe those events.
 */
package web.engine.client;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;

import web.view.api.ClientCertRequest;
import web.view.api.HttpAuthHandler;
import web.view.api.ScrollState;
import web.view.api.UploadCallback;
import web.view.api.UploadResult;
import web.view.api.WebResourceError2;
import web.view.api.WebResourceResponse2;
import web.view.api.WebView2;
import web.view.api.WebViewClient2;

/**
 * Declared abstract, so only subclasses are instantiated; without a constructor here, delegate
 * stays null until a subclass or caller sets it.
 */
public abstract class WebViewClientDelegate implements WebViewClient2 {

    /**
     * May be null; the interception methods treat null as no replacement response and return null.
     */
    public WebViewClient2 delegate;
    private boolean flag = false;

    /**
     * Empty hook with no override annotation; nothing in this class calls it, so any effect comes
     * from a subclass.
     */
    public void onAttached(String os) {

    }

    /**
     * Replaces the inner client for all later callbacks; null disables forwarding.
     */
    public void setDelegate(WebViewClient2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public WebResourceResponse2 shouldInterceptRequestLegacy(WebView2 webView, String url) {
        // A null result comes either from having no delegate or from the inner client declining to
        // intercept; callers cannot tell which.
        return delegate == null ? null : delegate.shouldInterceptRequestLegacy(webView, url);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView2 webView, KeyEvent event) {
        return delegate != null && delegate.shouldOverrideKeyEvent(webView, event);
    }

    @Override
    public void onReceivedHttpAuthRequestForDomain(WebView2 webView, String host, String realm, String account) {
        if (delegate != null) {
            delegate.onReceivedHttpAuthRequestForDomain(webView, host, realm, account);
        }
    }

    /**
     * Empty: page-finished events stop here even when a delegate is set, unlike onPageStarted,
     * which forwards.
     */
    @Override
    public void onPageFinished(WebView2 webView, String url) {

    }

    @Override
    public void onDoUpdateVisitedHistory(WebView2 webView, String url, boolean isReload) {
        if (delegate != null) {
            delegate.onDoUpdateVisitedHistory(webView, url, isReload);
        }
    }

    @Override
    public WebResourceResponse2 shouldInterceptRequest(WebView2 webView, ScrollState request) {
        return delegate == null ? null : delegate.shouldInterceptRequest(webView, request);
    }

    @Override
    public void onResponseReceived(WebView2 webView, ScrollState request, WebResourceResponse2 response) {
        if (delegate != null) {
            delegate.onResponseReceived(webView, request, response);
        }
    }

    @Override
    public void onFormResubmissionDeprecated(WebView2 webView, Message dontResend, Message resend) {
        if (delegate != null) {
            delegate.onFormResubmissionDeprecated(webView, dontResend, resend);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoadingLegacy(WebView2 webView, String url) {
        // Short-circuit &&: no delegate means false; otherwise the inner client's decision is
        // returned unchanged.
        return delegate != null && delegate.shouldOverrideUrlLoadingLegacy(webView, url);
    }

    @Override
    public void onReceivedError(WebView2 webView, ScrollState request, WebResourceError2 error) {
        if (delegate != null) {
            delegate.onReceivedError(webView, request, error);
        }
    }

    @Override
    public void onScaleChanged(WebView2 webView, float oldScale, float newScale) {
        if (delegate != null) {
            delegate.onScaleChanged(webView, oldScale, newScale);
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView2 webView, int i, String host, String realm) {
        if (delegate != null) {
            delegate.onReceivedHttpAuthRequest(webView, i, host, realm);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView2 webView, ScrollState request) {
        return delegate != null && delegate.shouldOverrideUrlLoading(webView, request);
    }

    @Override
    public void onFormResubmission(WebView2 webView, Message dontResend, Message resend) {
        if (delegate != null) {
            delegate.onFormResubmission(webView, dontResend, resend);
        }
    }

    @Override
    public void onReceivedClientCertRequest(WebView2 webView, ClientCertRequest request) {
        if (delegate != null) {
            delegate.onReceivedClientCertRequest(webView, request);
        }
    }

    /**
     * Empty: the touch icon bitmap and its size are dropped, not forwarded.
     */
    @Override
    public void onReceivedTouchIconUrl(WebView2 webView, int width, int height, String icon, Bitmap touchIcon) {

    }

    /**
     * Empty, unlike onReceivedError and onReceivedLoadError, which both forward; legacy error
     * codes never reach the inner client.
     */
    @Override
    public void onReceivedErrorLegacy(WebView2 webView, int code, int extra, String description) {

    }

    @Override
    public WebResourceResponse2 shouldInterceptRequestWithState(WebView2 webView, ScrollState request, Bundle request2) {
        // Both the request and the Bundle are passed on unchanged; no delegate yields null.
        return delegate == null ? null : delegate.shouldInterceptRequestWithState(webView, request, request2);
    }

    @Override
    public void onReceivedLoginRequest(WebView2 webView, HttpAuthHandler handler, String realm, String account) {
        if (delegate != null) {
            delegate.onReceivedLoginRequest(webView, handler, realm, account);
        }
    }

    @Override
    public void onReceivedLoadError(WebView2 webView, int code, int extra) {
        if (delegate != null) {
            delegate.onReceivedLoadError(webView, code, extra);
        }
    }

    /**
     * Empty: legacy resource-loaded reports are discarded; onLoadResource is the variant that
     * forwards.
     */
    @Override
    public void onResourceLoadedLegacy(WebView2 webView, String url, int i) {

    }

    @Override
    public void onUnhandledKeyEvent(WebView2 webView, KeyEvent keyEvent) {
        if (delegate != null) {
            delegate.onUnhandledKeyEvent(webView, keyEvent);
        }
    }

    /**
     * Forwards, whereas onPageFinished does not, so an inner client sees page starts without
     * matching finishes.
     */
    @Override
    public void onPageStarted(WebView2 webView, String url) {
        if (delegate != null) {
            delegate.onPageStarted(webView, url);
        }
    }

    @Override
    public void onPageStartedWithIcon(WebView2 webView, String url, Bitmap favicon) {
        if (delegate != null) {
            delegate.onPageStartedWithIcon(webView, url, favicon);
        }
    }

    /**
     * Both callbacks go to the inner client unchanged; with no delegate, neither is called from
     * here.
     */
    @Override
    public void onSafeBrowsingHit(WebView2 webView, UploadCallback callback, UploadResult backToSafetyCallback) {
        if (delegate != null) {
            delegate.onSafeBrowsingHit(webView, callback, backToSafetyCallback);
        }
    }

    @Override
    public void onLoadResource(WebView2 webView, String url) {
        if (delegate != null) {
            delegate.onLoadResource(webView, url);
        }
    }
}
