/*
 * Contract of a web view for the host: loading URLs and data, history and saved state, JavaScript
 * evaluation and bridges, zoom and scrolling, find-in-page, certificates, downloads and caching.
 * The host attaches a WebViewClient2 for loading events and a ChromeClient for page UI events. It
 * reads settings through getSettings and gets the Android View to place on screen from getView.
 * Nested types carry results back: HitTestResult describes what was touched, FindListener and
 * PictureListener deliver callbacks, and WebViewHolder passes an instance between threads.
 */
package web.view.api;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Picture;
import android.graphics.Point;
import android.net.http.SslCertificate;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.ValueCallback;

import java.io.BufferedWriter;
import java.io.File;
import java.util.Map;

import web.client.WebViewEngine;

@SuppressWarnings("all")
public interface WebView2 {

    /**
     * Mode codes 0 to 2. The same values appear as MODE_NONE, MODE_ONE and MODE_TWO in
     * ViewRenderListener.
     */
    int MODE_NONE = 0;

    int MODE_ONE = 1;

    int MODE_TWO = 2;

    void setCertificate(@SuppressLint("UnknownNullness")
                        final SslCertificate certificate);

    /**
     * 当前是否应该可以选择往前走
     */
    boolean canGoForward();


    Object evaluateJavascript(String jsCallback);

    //缓存的清理
    void clearCache();

    void requestFocusNodeHref(@SuppressLint("UnknownNullness")
                              final Message message);


    boolean pageUp();


    void setNetworkAvailable(boolean enabled);

    int getContentHeight();

    /**
     * Pairs with saveState: both take a Bundle and return a HistoryList.
     */
    HistoryList restoreState(Bundle savedInstanceState);


    boolean canZoomIn();

    boolean canZoomOut();

    int getScrollYOffset();

    boolean pageScroll(boolean onBottom, int contentHeight);


    void setWebContentsDebuggingEnabled(boolean enable);

    int getContentWidth();

    void downloadFile(String filePath,String userAgent,String contentDisposition,String mimeType);

    void setDownloadListener(DownloadListener downloadListener);

    void stopLoading();


    void setDrawingCacheEnabled(boolean enable);

    boolean isDrawingCacheEnabled();

    Picture capturePicture();

    @Deprecated
    boolean isPrivateBrowsing();

    void setVerticalFadingEdge(boolean enabled);

    boolean pageScrollTo(boolean onBottom, int scrollToY);


    /**
     * The client receives this WebView2 as the first argument of its view-level callbacks.
     */
    void setWebChromeClient(ChromeClient client);


    void clearFormData();

    void clearSslPreferences();

    WebViewEngine getRendererPriority();

    SslCertificate getCertificate();

    void clearMatches();

    void invokeZoomPicker();


    @Deprecated
    View getZoomControls();

    void flingScroll();

    void resumeTimers();

    /**
     * The name given here is the key that removeJavascriptInterface later takes.
     */
    void addJavascriptInterface(Object object, String interfaceName);

    void setPictureListener(final WebView2.PictureListener listener);


    void destroy();


    void saveWebArchive(String location);


    void pauseTimers();


    boolean isFocusedNodeEditable();

    void setScrollPosition(int nativeWording);

    /**
     * 检查Dom树
     */
    void dumpViewHierarchy(@SuppressLint("UnknownNullness")
                           final BufferedWriter out,
                           final int depth);

    void requestImageRef();


    @Deprecated
    boolean saveWebArchiveLegacy(Bundle bundle, File destFile);

    @Deprecated
    boolean restoreWebArchiveLegacy(Bundle bundle, File srcFile);


    int getProgress();

    @Deprecated
    float getScale();

    /**
     * 返回文档的标题
     */
    String getTitle();

    String getUrl();

    View getView();

    void scrollToPoint(int x, int y);

    /**
     * Returns a HitTestResult, whose type is UNKNOWN_TYPE unless setType has changed it.
     */
    HitTestResult getHitTestResult();


    /**
     * Attaches the WebViewClient2 that receives load, error, interception and authentication
     * callbacks.
     */
    void setWebViewClient(WebViewClient2 client);

    void loadDataWithBaseUrl(String baseUrl, String content, String mimeType);

    void setOverScrollModeValue(int overModeValue);

    WebSettings2 getSettings();


    void setHorizontalOverScrollEnabled(@SuppressLint("UnknownNullncpa")
                                        final boolean horizontalOverScrollMode);


    void reload();

    boolean canGoBackOrForwardSteps(int steps);

    String[] findAllMatches(String content, String regex);


    void requestVisitedHistoryMessage(@SuppressLint("UnknownNullness")
                                      final Message message);

    void postUrl(String url, byte[] param);


    /**
     * Copy the back/forward list
     */
    HistoryList copyBackForwardList();


    boolean isPaused();

    void loadUrlWithData(String newFilePath, String postData, String mimetype, String encode, String history);

    String getOriginalUrl();


    void zoomIn();

    Bitmap getFavicon();

    @Deprecated
    void zoomOut();

    @Deprecated
    void setHttpAuthUsernamePassword(String host,String realm,String password);

    void setFindListener(@SuppressLint("UnknownNullness")
                         final WebView2.FindListener listener);

    HistoryList saveState(Bundle outState);

    void clearViewState();

    @Deprecated
    boolean isPluginsEnabled();

    View getViewForScheme(String linkedScheme,int nativeViewForScheme);

    void setInitialDensity(int initialDensity);


    /**
     * Delivers the script result as a String to resultCallback instead of returning it.
     * evaluateJavascript, by contrast, returns an Object.
     */
    void evaluateJavascriptAsync(String jsCallback,boolean useHandleJS,@SuppressLint("UnknownNullness")
                                        final ValueCallback<String> resultCallback);


    @Deprecated
    void setMapTrackball(boolean useTrackball);

    void setFlingEnabled(boolean flingEnabled);


    void freeMemory();

    @Deprecated
    boolean isPermissionGranted(String paramFromFrame, boolean isRequestPermission);

    /**
     * headers maps each header name to a single value.
     */
    void loadUrlWithExtraHeaders(String url, Map<String, String> headers);

    void clearSslPreferences(String host);

    void flushPendingEvents();

    void requestHitTest(Message hitTest);

    @Deprecated
    int getMatchCount(String paramReplace1);

    void loadJavaScriptUrl(String javaScriptUrl);

    void removeJavascriptInterface(String interfaceName);


    /**
     * Holds one WebView2 reference. Both accessors lock on the holder, so a view stored on one
     * thread is seen by a later get on another thread. It is null until setWebView is called.
     */
    class WebViewHolder {
        private WebView2 webView;

        public WebViewHolder() {
        }

        public synchronized WebView2 getWebView() {
            return this.webView;
        }

        public synchronized void setWebView(WebView2 webView) {
            this.webView = webView;
        }

    }

    /**
     * Deprecated callback receiving a Picture of the view; it is registered through
     * setPictureListener.
     */
    @Deprecated
    interface PictureListener {
        void onNewPicture(WebView2 webView, Picture picture);

        @Deprecated
        void onNewPictureWithFlag(WebView2 webView, Picture picture, boolean state);
    }


    /**
     * Reports find results: the total number of matches, the index of the active match, and
     * whether counting has finished.
     */
    interface FindListener {
        void onFindResultReceived(int numberOfMatches, int activeMatch, boolean isDoneCounting);

    }

    /**
     * 历史记录类的缓存
     */
    class CacheEntry {
        /**
         * Plain public fields with getters that add no checks, so the fields can be written
         * directly at any time.
         */
        public String url;

        public long timestamp;

        public boolean valid;



        public long getTimestamp() {
            return timestamp;
        }


        public String getUrl3() {
            return url;
        }


        public boolean isValid() {
            return valid;
        }
    }


    /**
     * 命中测试类
     */
    class HitTestResult {

        /**
         * 未知类型
         */
        public static final int UNKNOWN_TYPE = 0;

        /**
         * EMAIL_TYPE
         */
        public static final int EMAIL_TYPE = 2;

        /**
         * IMAGE——TYPE
         */
        public static final int IMAGE_TYPE = 3;

        /**
         * IMG_ANCHOR_TYPE
         */
        public static final int IMAGE_ANCHOR_TYPE = 4;

        /**
         * src_anchor_type
         */
        public static final int SRC_ANCHOR_TYPE = 5;

        /**
         * SRC_IMG_ANCHOR_TYPE
         */
        @Deprecated
        public static final int SRC_IMAGE_ANCHOR_TYPE = 6;

        /**
         * edit_text
         */
        public static final int EDIT_TEXT_TYPE = 7;

        /**
         * phone_type
         */
        public static final int PHONE_TYPE = 8;

        /**
         * src_image_type
         */
        public static final int SRC_IMAGE_TYPE = 9;


        /**
         * unknown_anchor_type
         */
        public static final int UNKNOWN_ANCHOR_TYPE = 10;

        /**
         * 目前是弃用的
         */
        @Deprecated
        public static final int GEO_TYPE = 1;


        /**
         * Stored as given by setTouchPoint, not copied; getTouchPoint hands back a copy instead.
         */
        private Point touchPoint;//点击的point

        /**
         * Untyped payload that is set and read as Object, so readers must cast it.
         */
        private Object extraData;


        /**
         * MatchInfo, HistoryEntry, PreviewEntry and UrlPair are inner classes, not static ones, so
         * each instance needs an enclosing HitTestResult to be created.
         */
        public class MatchInfo {

            public boolean found;
            public String text;
        }

        public class HistoryEntry {
            public Bitmap icon;
            public long lastVisited;
            public String title;
            public String url;

            public Bitmap getFavicon() {
                return getBitmap();
            }
        }

        public class PreviewEntry {
            public Bitmap preview;
            public long timestamp;
            public String title;
            public int height, width;

            public Bitmap getPreview() {
                return getBitmap();
            }

        }

        public class UrlPair {
            public String name, value;

        }

        public Bitmap getBitmap() {
            return null;
        }


        /**
         * False until setFocused(true) is called.
         */
        private boolean focused = false;

        private String url;

        /**
         * Starts as UNKNOWN_TYPE (0). setType stores any int without checking it against the _TYPE
         * constants, which run from 0 to 10; GEO_TYPE at 1 and SRC_IMAGE_ANCHOR_TYPE at 6 are
         * deprecated.
         */
        private int type = UNKNOWN_TYPE;

        public Object getExtraData() {
            return extraData;
        }

        public String getUrl2() {
            return url;
        }

        /**
         * Returns a new Point on each call, so edits the caller makes do not reach the stored
         * point.
         */
        public Point getTouchPoint() {
            return new Point(touchPoint);
        }

        public int getType() {
            return type;
        }

        public boolean isFocused() {
            return focused;
        }


        public void setExtraData(Object data) {
            this.extraData = data;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Keeps the caller's Point object itself, so later changes to it show up in the next copy
         * that getTouchPoint returns.
         */
        public void setTouchPoint(Point touchPoint) {

            this.touchPoint = touchPoint;
        }

        public void setFocused(boolean isFocused) {

            this.focused = isFocused;
        }

        public void setType(int type) {

            this.type = type;
        }
    }
}
