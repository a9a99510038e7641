/*
 * Passes ChromeClient callbacks through to an inner ChromeClient kept in the public delegate
 * field, so a subclass can override only the callbacks it needs and keep pass-through for the
 * rest. Each forwarding method reads delegate. When it is null, a void callback does nothing and a
 * boolean callback yields false through the short-circuit &&. Two callbacks ignore delegate
 * entirely: getDefaultVideoPoster returns null and onShowFileChooser returns false. The delegate
 * can be replaced at any time through the field or through setDelegate.
 */
package web.engine.client;

import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.ValueCallback;

import web.view.api.ChromeClient;
import web.view.api.ConsoleMessage;
import web.view.api.GeolocationCallback;
import web.view.api.JsPromptResult;
import web.view.api.JsResult;
import web.view.api.QuotaUpdater;
import web.view.api.WebView2;

/**
 * Not abstract and has no constructor of its own, so an instance with no delegate does nothing on
 * any callback.
 */
public class ChromeClientDelegate implements ChromeClient {

    /**
     * Null means no inner client; each forwarding method reads it on every call instead of caching
     * it, so a later setDelegate takes effect on the next callback.
     */
    public ChromeClient delegate;

    /**
     * Returns null even when a delegate is set; the inner client is never asked for a poster.
     */
    @Override public Bitmap getDefaultVideoPoster() {
        return null;
    }

    @Override public void onHideCustomView() {
        if (delegate != null) {
            delegate.onHideCustomView();
        }
    }

    /**
     * With no delegate this reports false, so a missing inner client reads as no custom view being
     * shown.
     */
    @Override public boolean isCustomViewShowing() {
        return delegate != null && delegate.isCustomViewShowing();
    }

    @Override public void onReceivedTitle(WebView2 webView, String title) {
        if (delegate != null) {
            delegate.onReceivedTitle(webView, title);
        }
    }

    @Override public void onReceivedFavicon(WebView2 webView, String url, boolean precomposed) {
        if (delegate != null) {
            delegate.onReceivedFavicon(webView, url, precomposed);
        }
    }

    @Override public void onShowCustomView(View view, DismissCallback dismissCallback) {
        if (delegate != null) {
            delegate.onShowCustomView(view, dismissCallback);
        }
    }

    @Override public void onCloseWindow() {
        if (delegate != null) {
            delegate.onCloseWindow();
        }
    }

    /**
     * The && short-circuits: with delegate null the result is false and result is left untouched;
     * otherwise the inner client's answer is returned as is.
     */
    @Override public boolean onJsAlert(WebView2 webView, String url, String message, JsResult result) {
        return delegate != null && delegate.onJsAlert(webView, url, message, result);
    }

    @Override public void onLogMessage(String message, int level, String source) {
        if (delegate != null) {
            delegate.onLogMessage(message, level, source);
        }
    }

    @Override public void onWindowCloseRequested(WebView2 webView) {
        if (delegate != null) {
            delegate.onWindowCloseRequested(webView);
        }
    }

    @Override public void onReceivedPreview(WebView2 webView, Bitmap bitmap) {
        if (delegate != null) {
            delegate.onReceivedPreview(webView, bitmap);
        }
    }

    @Override
    public boolean onCreateWindow(WebView2 webView, boolean dialog, boolean userGesture, Message msg) {
        // Same null-to-false rule; msg is handed to the inner client unchanged.
        return delegate != null && delegate.onCreateWindow(webView, dialog, userGesture, msg);
    }

    // Forwarded to the two-argument variant; the int argument is not passed on.
    @Override
    public void onShowCustomViewFull(View view, int i, DismissCallback dismissCallback) {
        // Goes to the inner client's onShowCustomView rather than its onShowCustomViewFull, so an
        // inner override of the full variant is not reached from here.
        if (delegate != null) {
            delegate.onShowCustomView(view, dismissCallback);
        }
    }

    @Override public void onGeolocationPermissionsShowPrompt(String origin, GeolocationCallback callback) {
        if (delegate != null) {
            delegate.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    @Override public void onProgressChanged(WebView2 webView, int progress) {
        if (delegate != null) {
            delegate.onProgressChanged(webView, progress);
        }
    }

    /**
     * The legacy chooser is forwarded with all four arguments, unlike onShowFileChooser below.
     */
    @Override public void onShowFileChooserLegacy(ValueCallback<Uri[]> callback, String acceptType, String capture, boolean isDouble) {
        if (delegate != null) {
            delegate.onShowFileChooserLegacy(callback, acceptType, capture, isDouble);
        }
    }

    @Override public boolean onJsPrompt(WebView2 webView, String url, String message, String defaultValue, JsPromptResult result) {
        return delegate != null && delegate.onJsPrompt(webView, url, message, defaultValue, result);
    }

    @Override public boolean onJsConfirm(WebView2 webView, String url, String message, JsResult result) {
        return delegate != null && delegate.onJsConfirm(webView, url, message, result);
    }

    @Override public boolean onJsBeforeUnload(WebView2 webView, String url, String message, JsResult result) {
        return delegate != null && delegate.onJsBeforeUnload(webView, url, message, result);
    }

    /**
     * Returns false without consulting delegate, so params and callback never reach the inner
     * client through this path.
     */
    @Override public boolean onShowFileChooser(WebView2 webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
        return false;
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, QuotaUpdater quotaUpdater) {
        if (delegate != null) {
            delegate.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
        }
    }

    @Override public void onRequestPermissions(ValueCallback<String[]> callback) {
        if (delegate != null) {
            delegate.onRequestPermissions(callback);
        }
    }

    @Override public void onGeolocationPermissionsHidePrompt() {
        if (delegate != null) {
            delegate.onGeolocationPermissionsHidePrompt();
        }
    }

    @Override public void onReachedMaxAppCacheSize(long requiredStorage, long quota, QuotaUpdater quotaUpdater) {
        if (delegate != null) {
            delegate.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        }
    }

    /**
     * Both callbacks are passed on unchanged; with no delegate, neither is invoked here.
     */
    @Override public void onRequestLocation(ValueCallback<Location> nativeCallback, ValueCallback<Bundle> callback) {
        if (delegate != null) {
            delegate.onRequestLocation(nativeCallback, callback);
        }
    }

    @Override public boolean onConsoleMessageReceived(ConsoleMessage msg) {
        return delegate != null && delegate.onConsoleMessageReceived(msg);
    }

    @Override public void onRequestFocus(WebView2 webView) {
        if (delegate != null) {
            delegate.onRequestFocus(webView);
        }
    }

    /**
     * Returns the same object as the public field, which may be null.
     */
    public ChromeClient getDelegate() {
        return delegate;
    }

    /**
     * Equivalent to assigning the field directly; passing null turns forwarding off.
     */
    public void setDelegate(ChromeClient delegate) {
        this.delegate = delegate;
    }
}
