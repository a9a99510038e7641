/*
 * Callback contract a WebView2 uses to hand page-level events to the host: progress, title and
 * icon updates, window creation and closing, JavaScript dialogs, file choosing, full-screen custom
 * views, geolocation, storage quota and console messages. Methods that need an answer receive a
 * reply object, such as JsResult, JsPromptResult, ValueCallback, GeolocationCallback, QuotaUpdater
 * or DismissCallback, that the host calls later, so the decision does not have to be made inside
 * the callback. A client is attached with WebView2.setWebChromeClient.
 */
package web.view.api;

import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.ValueCallback;

public interface ChromeClient {

    /**
     * Passed with a custom view so the host can report when that view has been dismissed.
     */
    interface DismissCallback {
        void onDismiss();
    }

    void onProgressChanged(WebView2 webView,int newProgress);

    void onReceivedTitle(WebView2 webView,String title);

    void onReceivedFavicon(WebView2 webView,String faviconUrl,boolean isCached);

    void onReceivedPreview(WebView2 webView,Bitmap preview);

    void onRequestFocus(WebView2 webView);

    void onRequestPermissions(ValueCallback<String[]> permissionResultCallback);

    void onCloseWindow();

    boolean onCreateWindow(WebView2 webView,boolean incognito,boolean isDialog,Message resultMsg);

    void onWindowCloseRequested(WebView2 webView);

    /**
     * Each JavaScript dialog callback returns a boolean to the caller. The host confirms or
     * cancels the dialog through the JsResult it receives, or through a JsPromptResult for
     * prompts.
     */
    boolean onJsAlert(WebView2 webView,String url,String defaultPrompt,JsResult jsResult);

    boolean onJsConfirm(WebView2 webView,String url,String message,JsResult jsResult);

    boolean onJsPrompt(WebView2 webView,String url,String title,String defaultPrompt,JsPromptResult jsPromptResult);

    boolean onJsBeforeUnload(WebView2 webView,String url,String message,JsResult jsResult);

    boolean onShowFileChooser(WebView2 webView,ValueCallback<Uri[]> filePathCallback,FileChooserParams fileChooserParams);

    void onShowCustomView(android.view.View viewfull, DismissCallback dismissCallback);

    void onShowCustomViewFull(View full,int srceenOrientation, DismissCallback dismissCallback);

    void onHideCustomView();

    boolean isCustomViewShowing();

    void onGeolocationPermissionsHidePrompt();

    /**
     * The host answers by calling invoke on geolocationCallback with the origin, whether to allow
     * access, and whether to retain that choice.
     */
    void onGeolocationPermissionsShowPrompt(String path, GeolocationCallback geolocationCallback);

    void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, QuotaUpdater quotaUpdater);

    Bitmap getDefaultVideoPoster();

    void onReachedMaxAppCacheSize(long requiredStorage, long quota,
                                  QuotaUpdater quotaUpdater);

    @Deprecated
    void onLogMessage(String message, int lineNumber, String sourceID);

    void onShowFileChooserLegacy(ValueCallback<Uri[]> uriCallback, String mimeTypes, String mine, boolean caputureMode);

    boolean onConsoleMessageReceived(ConsoleMessage consoleMessage);

    void onRequestLocation(ValueCallback<Location> locationValueCallback,ValueCallback<Bundle> extraCallback);

    /**
     * Describes a file-chooser request: getMode returns one of the MODE_ constants 0 to 3,
     * getAcceptTypes lists the accepted types, and createIntent builds an Android Intent for the
     * picker.
     */
    abstract class FileChooserParams {
        public static final int MODE_OPEN = 0;
        public static final int MODE_OPEN_MULTIPLE = 1;
        public static final int MODE_SAVE = 2;
        public static final int MODE_OPEN_FOLDER = 3;


        public FileChooserParams() {
        }

        public static Uri[] parseResult(int resultCode, Intent data) {
            return null;
        }

        public abstract int getMode();

        public abstract String[] getAcceptTypes();

        public abstract boolean isCaptureEnabled();

        public abstract CharSequence getTitle();

        public abstract String getFilenameHint();

        public abstract android.content.Intent createIntent();


    }




}
