package web.client;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;

import java.util.HashMap;
import java.util.List;

import web.view.api.JsResult;
import web.view.api.ScrollState;
import web.view.api.WebResourceResponse2;

/**
 * The STATE constants are plain ints, so the compiler never checks that a value is one of them.
 */
public interface ViewEventListener {

    /**
     * STATE_IDLE is the only state with the value zero.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    /**
     * STATE_PAUSED is 3 and STATE_READY is 2, so the listing order is not the numeric order.
     */
    public static final int STATE_PAUSED = 3;
    public static final int STATE_READY = 2;

    /**
     * STATE_STOPPED to STATE_CLOSED run from 4 to 11 with no gaps.
     */
    public static final int STATE_STOPPED = 4;
    public static final int STATE_ERROR = 5;
    public static final int STATE_SCROLLING = 6;
    public static final int STATE_ZOOMING = 7;
    public static final int STATE_SELECTING = 8;
    public static final int STATE_DRAGGING = 9;
    public static final int STATE_FLINGING = 10;
    public static final int STATE_CLOSED = 11;
    /**
     * STATE_RESUMED has the same value as STATE_LOADING, 1. An int cannot tell the two apart, and
     * a switch cannot use both as case labels.
     */
    public static final int STATE_RESUMED = 1;

    /** Called when a resource on the page completes loading. */
    void onResourceLoaded(int index, int status, String mimeType, boolean secure);

    /** Called when navigation or history updates occur. */
    void onHistoryUpdated(int currentIndex, int totalCount, String title);

    /** Called when resources finished loading. */
    void onLoadFinished();

    /** Notification that the underlying engine detached itself from the hierarchy. */
    void onDetached();

    /** Called when the browser requests downloading a resource. */
    void onDownloadRequested(String url, boolean privateMode, long contentLength, String userAgent, int token);

    /** Called when a geolocation permission prompt should be displayed. */
    void onGeolocationShown(String origin, String fallbackOrigin, String message, int requestId);

    /** Called when a refresh is requested. */
    void onRefresh();

    /** Called when the engine requests navigation to a URL. */
    boolean onNavigationRequest(WebViewEngine engine, String url);

    /**
     * Called when the view is over-scrolled.
     */
    void onOverScrolled(int x, int y, int maxX, int maxY);

    /** Called when the engine reports a focused node/link. */
    void onFocusedNode(WebViewEngine engine, String href);

    /** Called when the visibility changes. */
    void onVisibilityChanged(int visibility);

    /** Called when scroll position changes. */
    void onScrollChanged(int x, int y);

    /** Called when a meta refresh tag is detected. */
    void onMetaRefresh(String targetUrl, String delay);

    /** Called when a dialog is displayed for the user. */
    void onDialogShown(String title, int type, HashMap<String, String> extras);

    /** Called when the view completed initial rendering. */
    void onPageReady();

    /** Called when a JavaScript permission prompt should be presented. */
    boolean onPermissionPrompt(String message, String[] scopes, ValueCallback<Boolean> callback, boolean secure);

    /**
     * Takes no level argument, so every memory-trim request is handled the same way.
     */
    void onTrimMemory();

    /** Called when console messages should be surfaced. */
    void onConsoleMessage(int level, String message, String source, int line);

    /**
     * A single boolean carries both entering and leaving fullscreen.
     */
    void onFullscreenChanged(boolean fullscreen);

    /** Called when a form submission shall be intercepted. */
    void onFormSubmitted(String[] fieldNames, int[] fieldTypes, int[] fieldIds, int[] fieldFlags);

    /**
     * The three arrays are read side by side, so they are expected to have the same length, and
     * selection indexes into them.
     */
    void onListItemsShown(String[] items, int[] itemTypes, int[] itemIds, int selection);

    /** Called when the page performs a pre-load optimization hint. */
    void onPreload();

    /** Handles an extra call with the given arguments. */
    Object onExtraCall(String action, Bundle args);

    /** Called when custom engine-specific actions are triggered. */
    Object onCustomAction(String action, Bundle extras, Object arg3, Object arg4, Object arg5, Object arg6);

    /** Called when the page reloads. */
    void onReload();    

    /** Invoked when the user presses the back button in the WebView. */
    void onBackPressed();

    /** Called when the attached view is focused/unfocused. */
    void onFocusChanged(boolean gained, boolean secondary);

    /** Called when the hosting activity reports resume. */
    void onResume();

    /** Called when a child view was attached to the WebView. */
    void onChildAttached(View child);
    /**
     * The parameter names do not match their types: delegate is a ScrollState and url is a
     * WebResourceResponse2.
     */
    void onLayerChanged(ScrollState delegate, WebResourceResponse2 url, int layerType);
    /**
     * Called when suggestions are ready for the query string.
     */
    int onSuggestionsReady(String query, List<String> suggestions);

    /** Called whenever the associated touch event completed. */
    boolean onTouchUp(MotionEvent event, View target);

    /**
     * Reacts to navigation requests.
     * @return true when the navigation should be blocked.
     */
    boolean onShouldOverride(String method, String direction);

    /**
     * The status comes before the text, in the same order as onErrorReceived.
     */
    void onMessageReceived(int status, String message);

    /**
     * Called when the full state needs to be persisted.
     */
    void onSaveInstanceState(Bundle state);

    /**
     * The trailing View is named ignored.
     */
    void onScrollStateChanged(int oldX, int oldY, boolean fromUser, boolean immediate, View ignored);

    void onErrorReceived(int errorCode, String message);

    /**
     * Only the old width is passed, not the old height.
     */
    void onSizeChanged(int newW, int newH, int oldW);

    /**
     * The int parameters are not in x, y, dx, dy order: event sits between dx and dy.
     */
    boolean onDispatchKey(int flags, int x, int y, int dx, int event, int dy, int maxX, int maxY, boolean system, View view);

    /**
     * The credentials come before the realm they apply to.
     */
    void onAuthRequest(String username, String password, boolean fromHttp, String realm);

    /**
     * Called when the engine wants to handle back using its internal navigation stack.
     * @return true if the engine consumed the event.
     */
    boolean onBackKeyHandled();

    /**
     * onAttached, onDestroy and onStart are lifecycle notifications with no arguments or results.
     */
    void onAttached();

    void onDestroy();

    void onStart();

    /**
     * A boolean return lets the listener say whether it consumed the icon.
     */
    boolean onIconReceived(String url, JsResult result);

    /**
     * Only the four old bounds are passed, and the view comes last.
     */
    void onLayoutChange(int oldL, int oldT, int oldR, int oldB, View v);

    /** Called when the engine pauses activity. */
    void onPause();

    /** Called whenever a touch DOWN event reached the engine. */
    boolean onTouchDown(MotionEvent event, View target);

    /**
     * Only the new URL is given, so a listener that needs the previous one must keep it.
     */
    void onUrlChanged(String newUrl);
    /**
     * Forwarded when new tab information becomes available.
     */
    void onTabSwitched(String tabId, int index, HashMap<String,String> metadata);

    /**
     * onClose has no return value, so a listener cannot veto closing.
     */
    void onClose();

    /**
     * Returns true when the move was handled, matching onTouchDown and onTouchUp.
     */
    boolean onTouchMove(MotionEvent event, View target);

    /** Called when a page error occurs. */
    void onPageError(int errorCode, String description);

    /**
     * Carries the same int progress value that the delegate receives through setProgress.
     */
    void onProgressChanged(int progress);

}
