package web.client;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

import java.util.HashMap;

import web.view.api.JsResult;
import web.view.api.ProgressCallback;
import web.view.api.WebView2;

/**
 * Callers pass engine state and page events through this interface and do not touch the hosting
 * view directly.
 */
public interface WebViewDelegate {

    /**
     * The RESULT codes are all negative, so they cannot collide with zero or any positive result
     * value.
     */
    static final int RESULT_PENDING = -1;
    /**
     * A failed result is reported separately from a denied one, so callers can react to each case
     * differently.
     */
    static final int RESULT_FAILED = -2;
    static final int RESULT_DENIED = -3;

    /** Called when the delegate is being destroyed. */
    void onDestroyed();

    /** Called when the page title changes. */
    void setTitle(String title);

    /** Returns the delegate's internal state object. */
    Object getInternalState();

    /** Called when the delegate resumes. */
    void onResume();

    /** Attaches the provided content view into the delegate's container. */
    void attachView(View view, ViewGroup.LayoutParams params);

    /** Detaches any adopted content views. */
    void detachView();

    /** Binds the given {@link WebViewEngine} to this delegate. */
    void bindEngine(WebViewEngine engine);

    /**
     * Handles a JavaScript dialog trigger. Return true if the delegate consumed it.
     */
    boolean handleJsDialog(ValueCallback<String> callback, String url, String title, String message, String result, String checkbox, boolean savePrefs);

    /**
     * Posts a runnable to the delegate's UI thread.
     */
    boolean postToUiThread(Runnable action);

    /** Called when a new page begins loading. */
    void onPageStarted(WebViewEngine engine, WebView2.HitTestResult hit);

    /**
     * Invokes a named callback with the given extras.
     */
    Object invokeCallback(String methodName, Bundle extras);

    /** Called with headers to be loaded. */
    void onLoadHeaders(WebViewEngine engine, HashMap<String, String> headers);

    /** Called when a WebViewEngine became available. */
    void onEngineAttached(WebViewEngine engine);

    /** Listener invoked when restoring previously saved WebView state. */
    void onRestoreState(WebViewEngine engine, WebView2.HitTestResult hit, Bundle state);

    /** Clears any cached resources in the delegate. */
    void clearCache();

    /** Reloads the current page within the delegate. */
    void reload();

    /**
     * Handles a file chooser invocation.
     */
    void onFileChooser(ValueCallback<Uri[]> callback, String mode, String type);

    /** Stops any in-flight loading. */
    void stopLoading();

    /**
     * Reacts to load failures, describing request context and reason.
     */
    boolean onReceivedError(WebViewEngine engine, String failingUrl, String mimeType, JsResult reason);

    /** Called when the delegate should request input focus. */
    void onFocus();

    /**
     * Called to fill the state map that is saved.
     */
    void onSaveState(WebViewEngine engine, HashMap<String, String> stateMap);

    /** Sets the headers. */
    void setHeaders(HashMap<String, String> headers);

    /** Returns the inner content view hosted by the delegate. */
    View getContentView();

    /** Loads the provided URL. */
    void loadUrl(String url);

    /** Supplies the context associated with the delegate. */
    Context getContext();

    /** Notifies the delegate about loading progress updates. */
    void setProgress(int progress);

    /**
     * Handles window.open() style requests originated from the content.
     */
    boolean onCreateWindow(String url, String name, String features, boolean blocked, Message resultMsg);

    /** Sets the quota in bytes. */
    void setQuota(long bytes);

    /** Called when the page exceeds the requested quota. */
    boolean onExceededQuota(String url, long bytes, ProgressCallback progress);
}
