/*
 * Declares everything a host can ask of an engine: loading pages and data, history and navigation,
 * zoom and scrolling, drawing into canvases and bitmaps, settings, timers and lifecycle. It
 * connects to the rest of the client through two references it holds: a ViewEventListener via
 * setEventListener/getEventListener and a WebViewDelegate via setDelegate/getDelegate.
 * WebViewDelegate methods take a WebViewEngine back, so engine and delegate refer to each other.
 * Many calls return no value; their results arrive later through a ValueCallback, an
 * android.os.Message or a Runnable. The interface itself keeps no state; implementations hold it
 * all.
 */
package web.client;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import web.view.api.ChromeClient;
import web.view.api.HistoryItem;
import web.view.api.HistoryListener;
import web.view.api.MotionFilter;
import web.view.api.SecurityState;
import web.view.api.WebView2;
import web.view.api.WebViewClient2;

public interface WebViewEngine {

    /**
     * The mode, position, alignment and size groups each reuse the values 0, 1 and 2, so an int
     * argument cannot show which group it came from. Callers must pass a constant from the group
     * the receiving method expects.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_HIDDEN = 1;
    public static final int MODE_OVERLAY = 2;

    public static final int POSITION_TOP = 0;
    public static final int POSITION_CENTER = 1;
    public static final int POSITION_BOTTOM = 2;

    public static final int ALIGN_START = 0;
    public static final int ALIGN_MIDDLE = 1;
    public static final int ALIGN_END = 2;

    public static final int SIZE_SMALL = 0;
    public static final int SIZE_MEDIUM = 1;
    public static final int SIZE_LARGE = 2;

    /** Reports whether the underlying engine is ready to render content. */
    boolean isContentReady();

    /** Loads the provided HTML data using the given base URL. */
    void loadDataWithBaseUrl(String baseUrl, String data, String mimeType, String encoding, String historyId, Map<String, String> map);

    /** Tells the engine to unload rendered content. */
    void releaseResources();

    /** Adds a JavaScript interface to the engine. */
    void addJsInterface(String name, int key, int sdk);

    void reloadLayout();

    /**
     * Takes a MotionFilter as the added item, not a HistoryItem; the name is used here as it
     * stands.
     */
    void addHistoryItem(MotionFilter item);

    /** Updates the current zoom level. */
    void setZoomLevel(int level);

    /** Draws the current content to the given canvas. */
    void drawContent(Canvas canvas, boolean pause, boolean reset);

    /** Queries for a focused anchor and resolves the URL. */
    void requestFocusNodeHref(Message resolveMsg);

    /** Reports whether navigation back is possible. */
    boolean canGoBack();

    /** Sets the event listener. */
    void setEventListener(ViewEventListener listener);

    /** Adjusts scroll offsets. */
    void setScrollPosition(int x, int y, boolean smooth);

    /** Controls whether the horizontal scrollbar should remain visible. */
    void setHorizontalScrollbar(boolean visible);

    /** Returns hit test information. */
    ChromeClient getHitTestResult();

    /** Loads a drawable from engine assets. */
    Drawable getDrawable(int id, boolean fromResources);

    void setTextSizeLevel(int scale);

    /** Requests asynchronous in-page search. */
    void findAllAsync(String needle, boolean caseSensitive);

    void sendMessage(String name, int id, String value, String extra);

    void clearHistory();

    void resumeTimers();

    void setZoomMode(int mode);

    void setGravityOffset(int x, int y);

    /** Notifies the bridge whether network availability is currently known. */
    void setNetworkAvailable(boolean available);

    /**
     * Applies a host blocklist.
     */
    void setBlockedHosts(String resource, List<String> hosts, boolean refresh);

    void setRenderPriority(int priority);

    boolean isPaused();

    /** Retrieves HTML content for the requested URL asynchronously. */
    void getHtmlAsync(String url, boolean includeHistory, int maxEntries, ValueCallback<String> callback);

    /**
     * Declared separately from getUrl, so implementations may report two different URLs.
     */
    String getOriginalUrl();

    /**
     * Takes the parent and its layout params together; isAttached below reports the result.
     */
    void attachToParent(View parent, ViewGroup.LayoutParams params);

    boolean isAttached();

    boolean isSecure();

    void setPageTitle(CharSequence title);

    /**
     * Paired with getCurrentItem; both use an int index.
     */
    void setCurrentItem(int item);

    void setFlingEnabled(boolean enabled);

    void setSelectionRange(int start, int end);

    int getContentHeight();

    void attachContext(Context context);

    /** Reports whether the engine is active. */
    boolean isActive();

    void setOverlayHeight(int top);

    void setIdleTimeout(int millis);

    boolean canZoomIn();

    void setDimensions(int width, int height);

    void pauseAnimations();

    void dismissMenu();

    void setDrawingEnabled(boolean draw);

    int getZoomLevel();

    void setSelectionEnabled(boolean enabled, int flags);

    void setBackgroundImage(Drawable drawable);

    void pageUp();

    void setPrivateBrowsing(boolean enabled);

    void setReferrer(String referrer);

    SecurityState getSecurityState();

    void setDefaultIcon(Drawable drawable);

    void notifyLowMemory();

    /** Sets whether the hosting surface is visible. */
    void setSurfaceVisible(boolean visible);

    void setAutoPlay(boolean enabled);

    void setFavicon(Drawable drawable);

    void setDefaultTextEncoding(String encoding);

    void setWebClient(WebViewClient2 client);

    void setTextSize(int size);

    /**
     * Returns the WebSettingsBridge through which the bridge's boolean and int settings are read
     * and written.
     */
    WebSettingsBridge getSurfaceController();

    /**
     * Paired with isDestroyed, which lets callers check state before making further calls.
     */
    void destroyEngine();

    void downloadFile(String url, String userAgent, String contentDisposition, Message message);

    void setZoomControlsEnabled(boolean enabled);

    boolean isInitialized();

    void setIdle(boolean idle);

    void setAppCacheDir(String dir);

    void setFontSize(int size);

    void setVisible(boolean visible);

    void onFullscreenChanged(boolean enabled);  

    /**
     * Takes a normal and a pressed bitmap with one shared width and height.
     */
    void setIconBitmaps(Bitmap icon, Bitmap pressedIcon, int width, int height);

    void saveWebArchive(String path, Message resultMsg);

    void requestImageRef(Message msg);

    /**
     * The int index goes with getHistorySize; this interface declares no bounds check of its own.
     */
    HistoryItem getHistoryItem(int index);

    /**
     * The four int edges come before width and height, then the track, thumb and background
     * drawables, in that order.
     */
    void setScrollbarDrawables(int left, int top, int right, int bottom, int width, int height, Drawable track, Drawable thumb, Drawable background);

    Bundle getExtras();

    /**
     * Stores the delegate that getDelegate returns; WebViewDelegate.bindEngine links the other
     * direction.
     */
    void setDelegate(WebViewDelegate delegate);

    boolean handleCommand(String[] args, Object target);

    String getUrl();

    void pauseTimers();

    void reload();

    void stopLoading();

    void goBack();

    /**
     * Returns both offsets in one Point; getScrollX and getScrollY return them one at a time.
     */
    Point getScrollPosition();

    Object invokeExtension(String method, Bundle args);

    boolean canGoForward();

    boolean isDestroyed();

    void setInitialScale(int scale);

    void restoreState(Bundle state);

    void goForward();

    /**
     * Pairs an int mask with a boolean array; implementations decide how mask bits map to array
     * entries.
     */
    void setFlags(int mask, boolean[] values);

    void setHttpHeader(String name, String value);

    int getContentWidth();

    void scrollTo(int x, int y);

    void pageDown();

    void setMinimumFontSize(int size);

    /**
     * Returns its result through a Message, whereas TouchSink.evaluateScript uses a ValueCallback
     * for errors.
     */
    void evaluateJavascript(String script, Message resultMsg);

    ArrayList<WebView2.Entry> getEntries();

    void zoomIn();

    String getTitle();

    void loadData(String data, String mimeType, String encoding, Map<String, String> headers);

    boolean isVisible();

    void scrollBy(int dx, int dy);

    void setScrollBarStyle(int style);

    void loadHtml(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void setStatusText(CharSequence text);

    void zoomOut();

    boolean isIdle();

    int getScrollX();

    /**
     * Has the same four booleans as captureBitmap, but it draws straight into the canvas with no
     * scale factors or completion Runnable.
     */
    void drawSnapshot(Canvas canvas, boolean full, boolean scaled, boolean withBackground, boolean withScrollbars);

    int getScrollY();

    void setUserAgent(String userAgent);

    ViewEventListener getEventListener();

    @Deprecated
    Drawable createDrawable(Drawable source, int color, Bitmap.Config config);

    int getProgress();

    void clearCache();

    /**
     * Takes a step count, while canGoBack and canGoForward each check a single step.
     */
    boolean canGoBackOrForward(int steps);

    int getCurrentItem();

    void clearFormData();

    void setLoadingIcon(Drawable drawable);

    void requestDocumentInfo(Message msg);

    void clearSslPreferences();

    void setHistoryListener(HistoryListener listener);

    /**
     * Writes into a caller-supplied Bitmap using scaleX and scaleY, then signals completion
     * through the Runnable.
     */
    void captureBitmap(Bitmap target, boolean full, boolean scaled, boolean withBackground, boolean withScrollbars, float scaleX, float scaleY, Runnable callback);

    Bitmap getBitmap(int id);

    int getHistorySize();

    void onPause();

    boolean isPrivateBrowsing();

    /**
     * Returns a boolean result rather than delivering it later through a callback.
     */
    boolean saveSnapshot(Bitmap.Config config, String path, boolean full, int width, int height);

    String getUserAgent();

    /**
     * Unlike loadData, loadHtml and loadDataWithBaseUrl, this load path takes a URL plus int flags
     * and type along with the headers.
     */
    void loadUrl(String url, int flags, int type, Map<String, String> headers);

    /**
     * Sends its request and receives its reply as Bundles, delivering the reply through a
     * ValueCallback.
     */
    void requestData(Bundle request, ValueCallback<Bundle> callback);

    boolean canZoomOut();

    void postData(String url, String data, String contentType, Message resultMsg);

    void onResume();

    void requestContentLayout();

    /**
     * Asynchronous form of drawContent with the same arguments, plus a Runnable for completion.
     */
    void drawContentAsync(Canvas canvas, boolean pause, boolean reset, Runnable callback);

    boolean isDrawingEnabled();

    void requestAuth(String host, String realm, String username, Message resultMsg);

    boolean isNetworkAvailable();

    boolean isFlingEnabled();

    int getFontSize();

    void setCacheMode(int mode);

    void invalidateContent();

    WebViewDelegate getDelegate();

    /**
     * Reports through its boolean return whether drawing happened, unlike drawContent, which
     * returns nothing.
     */
    boolean drawToCanvas(Canvas canvas, boolean full);
}
