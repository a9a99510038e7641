/*
 * Drives the app from its splash screen through privacy consent to the next screen, then routes a
 * link and opens the resulting WebViewActivity under Robolectric to check the in-app browser.
 * openFromTheStart does this shared set-up for every test. pageOf walks the container's view tree
 * to find the WebView, whose Robolectric shadow exposes the loaded URL, the clients and the
 * JavaScript interfaces. Tests that dispatch through the bridge first poll XYHorizonInstance's
 * method mapping for the method name and take its lock, then idle the main looper so posted work
 * runs before the asserts.
 */
package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.bridgecore.XYHorizonInstance;
import com.lorvodex.renrotra.interfaces.IXYWebViewBridge;
import com.lorvodex.top.R;
import com.lorvodex.top.webview.WebViewBridgeV2;
import com.lorvodex.top.webview.WebViewActivity;
import com.lorvodex.top.webview.XhsWebViewBridge;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** After the start, a web link opens the in-app browser, which loads it with the page bridges installed; the page can close it,
 * fail (error page), show its title and progress, and pick a file. */
@RunWith(RobolectricTestRunner.class)
public class StartWebViewTest {
    /**
     * A web link with a query string; the loaded URL must equal it exactly, and request() reports
     * it as every synthetic request's URL.
     */
    private static final String LINK = "https://host.example/help?lang=en";
    /**
     * JUnit makes one instance per test method, so each test gets its own flow and no state
     * carries between tests.
     */
    private final StartFlow flow = new StartFlow();

    /**
     * Runs after each test, passing or failing, so every flow a test created is stopped before the
     * next test starts.
     */
    @After
    public void stopServer() {
        flow.stop();
    }

    /**
     * The splash is launched with no seed account (null), consent is given, and the test waits for
     * the screen after the splash before routing, so the link is opened from a finished start. The
     * router must report that it opened the link, and the next intent the splash started must
     * target WebViewActivity; that intent is then turned into a live activity.
     */
    private WebViewActivity openFromTheStart(String link) throws Exception {
        Activity splash = flow.launch(null);
        flow.agreeToPrivacy();
        flow.awaitNextScreen();
        assertTrue(Routers.build(link).open(splash));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        return (WebViewActivity) StartFlow.open(next);
    }

    /**
     * Depth-first search that returns the first WebView in pre-order, or null when the tree has
     * none. It is package-private so StartWebViewUserInfoTest can reuse it. Example: a FrameLayout
     * holding a LinearLayout that holds a WebView yields that WebView after two levels of
     * recursion.
     */
    static WebView pageOf(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView page = pageOf(((ViewGroup) view).getChildAt(i));
                if (page != null) {
                    return page;
                }
            }
        }
        return null;
    }

    @Test
    public void webLinkLoadsInTheBrowserWithTheBridges() throws Exception {
        WebViewActivity browser = openFromTheStart(LINK);
        WebView page = pageOf(browser.findViewById(R.id.webview_container_v2));
        ShadowWebView shadow = shadowOf(page);

        assertEquals(LINK, shadow.getLastLoadedUrl());
        // Two interfaces are installed under names that differ only in case, and each name must
        // map to its own bridge class.
        assertTrue(shadow.getJavascriptInterface("xhsbridge") instanceof XhsWebViewBridge);
        assertTrue(shadow.getJavascriptInterface("XHSBridge") instanceof WebViewBridgeV2);
        assertTrue(page.getSettings().getJavaScriptEnabled());

        // The page's closeWindow, through its bridge, closes the screen.
        long deadline = System.currentTimeMillis() + 10_000;
        // The plugin registers its methods off the test thread, so the test polls every 20 ms for
        // up to 10 s. If the deadline passes, the loop simply ends and the test relies on the
        // asserts below to fail.
        while (!XYHorizonInstance.Companion.getMethodMapping().containsKey("closeWindow")
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        synchronized (XYHorizonInstance.Companion.getMSync()) { } // the plugin maps its methods and registers their handlers under this lock: wait till it is done
        ((IXYWebViewBridge) shadow.getJavascriptInterface("xhsbridge")).dispatch("closeWindow", null, "onClosed");
        // Idling runs whatever the dispatch posted to the main thread before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void backGoesThroughThePageHistoryAndAppLinksLeaveThePage() throws Exception {
        // The app's own webview route, with the web link URL-encoded as its link parameter, must
        // end with the same URL loaded as a direct web link would.
        WebViewActivity browser = openFromTheStart("redtop://webview?link=" + Uri.encode(LINK));
        WebView page = pageOf(browser.findViewById(R.id.webview_container_v2));
        ShadowWebView shadow = shadowOf(page);
        assertEquals(LINK, shadow.getLastLoadedUrl());

        // A link of the app is opened by the router, not loaded in the page; a web link loads in it.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(page, "redtop://home"));
        assertEquals("com.telnono.index.IndexActivity",
                shadowOf(browser).getNextStartedActivity().getComponent().getClassName());
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(page, "https://host.example/next"));

        // With history available, back steps the page back exactly once and the screen stays open.
        shadow.setCanGoBack(true);
        browser.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(browser.isFinishing());
    }

    /**
     * A minimal request whose only varying field is isForMainFrame, which is what separates a
     * failed subresource from a failed page in the test below.
     */
    private static WebResourceRequest request(boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(LINK); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void pageThatFailsToLoadShowsTheErrorPageUntilAPageLoads() throws Exception {
        WebViewActivity browser = openFromTheStart(LINK);
        WebView page = pageOf(browser.findViewById(R.id.webview_container_v2));
        WebViewClient client = shadowOf(page).getWebViewClient();
        View errorPage = browser.findViewById(R.id.error_page_v2);
        // A host-lookup error; the test checks only visibility, not the error's contents.
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        };

        // A failed image of the page leaves it; a failed page shows the error page in its place.
        client.onReceivedError(page, request(false), error);
        assertEquals(View.GONE, errorPage.getVisibility());
        client.onReceivedError(page, request(true), error);
        assertEquals(View.VISIBLE, errorPage.getVisibility());
        // The getRenroTra view is hidden while the error page shows.
        assertEquals(View.GONE, browser.getRenroTra().getVisibility());
        // Finishing the failed load alone keeps the error page. Only a load that starts and
        // finishes with no error in between clears it.
        client.onPageFinished(page, LINK);
        assertEquals(View.VISIBLE, errorPage.getVisibility());

        // The next page that loads without error takes the error page away.
        client.onPageStarted(page, LINK, null);
        client.onPageFinished(page, LINK);
        assertEquals(View.GONE, errorPage.getVisibility());
        assertEquals(View.VISIBLE, browser.getRenroTra().getVisibility());
    }

    @Test
    public void pageTitleAndProgressShowInTheBar() throws Exception {
        WebViewActivity browser = openFromTheStart(LINK);
        WebView page = pageOf(browser.findViewById(R.id.webview_container_v2));
        WebChromeClient chrome = shadowOf(page).getWebChromeClient();
        ProgressBar progress = browser.findViewById(R.id.progress_bar_v2);

        // The title lands among the screen's visible texts, and a partial progress of 40 shows the
        // bar.
        chrome.onReceivedTitle(page, "Help centre");
        chrome.onProgressChanged(page, 40);
        assertTrue(StartFlow.visibleTexts(browser).contains("Help centre"));
        assertEquals(View.VISIBLE, progress.getVisibility());
        // At 100 the bar is hidden; the looper is idled first so that queued main-thread work has
        // run before visibility is read.
        chrome.onProgressChanged(page, 100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void pageFileInputGetsThePickedFileOnceAndNoneWhenCancelled() throws Exception {
        WebViewActivity browser = openFromTheStart(LINK);
        WebView page = pageOf(browser.findViewById(R.id.webview_container_v2));
        WebChromeClient chrome = shadowOf(page).getWebChromeClient();
        // Collects every value the page's callback receives, so the list's size counts how many
        // times the page was answered.
        List<Uri[]> chosen = new ArrayList<>();
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[] {"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return pick; }
        };
        // A true return means the browser keeps the callback. The browser starts the picker for a
        // result, and that started intent is the one the result is delivered to.
        assertTrue(chrome.onShowFileChooser(page, chosen::add, params));
        Intent asked = shadowOf(browser).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        Uri file = Uri.parse("content://media/external/images/media/7");
        // One OK result carrying a data URI gives the callback exactly one array, whose first
        // element is that URI.
        shadowOf(browser).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(1, chosen.size());
        assertEquals(file, chosen.get(0)[0]);

        // A cancelled pick answers the page with no file.
        chrome.onShowFileChooser(page, chosen::add, params);
        // Reuses the earlier intent as the request that the result matches; the callback receives
        // null rather than an empty array.
        shadowOf(browser).receiveResult(asked, Activity.RESULT_CANCELED, null);
        assertEquals(2, chosen.size());
        assertEquals(null, chosen.get(1));
    }
}
