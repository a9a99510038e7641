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
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.util.Collections;
import java.util.Map;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.bridgecore.XYHorizonInstance;
import com.lorvodex.renrotra.interfaces.IXYWebViewBridge;
import com.lorvodex.top.R;
import com.lorvodex.top.webview.WebViewBridgeV2;
import com.lorvodex.top.webview.WebViewActivity;
import com.lorvodex.top.webview.XhsWebViewBridge;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** After the start, a web link opens the in-app browser, which loads it with the page bridges installed; the page can close it. */
@RunWith(RobolectricTestRunner.class)
public class StartWebViewTest {
    private static final String LINK = "https://host.example/help?lang=en";
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    private WebViewActivity openFromTheStart(String link) throws Exception {
        Activity splash = flow.launch(null);
        flow.agreeToPrivacy();
        flow.awaitNextScreen();
        assertTrue(Routers.build(link).open(splash));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        return (WebViewActivity) StartFlow.open(next);
    }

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
        assertTrue(shadow.getJavascriptInterface("xhsbridge") instanceof XhsWebViewBridge);
        assertTrue(shadow.getJavascriptInterface("XHSBridge") instanceof WebViewBridgeV2);
        assertTrue(page.getSettings().getJavaScriptEnabled());

        // The page's closeWindow, through its bridge, closes the screen.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!XYHorizonInstance.Companion.getMethodMapping().containsKey("closeWindow")
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        ((IXYWebViewBridge) shadow.getJavascriptInterface("xhsbridge")).dispatch("closeWindow", null, "onClosed");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void backGoesThroughThePageHistoryAndAppLinksLeaveThePage() throws Exception {
        WebViewActivity browser = openFromTheStart("redtop://webview?link=" + Uri.encode(LINK));
        WebView page = pageOf(browser.findViewById(R.id.webview_container_v2));
        ShadowWebView shadow = shadowOf(page);
        assertEquals(LINK, shadow.getLastLoadedUrl());

        // A link of the app is opened by the router, not loaded in the page; a web link loads in it.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(page, "redtop://home"));
        assertEquals("com.telnono.index.IndexActivity",
                shadowOf(browser).getNextStartedActivity().getComponent().getClassName());
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(page, "https://host.example/next"));

        shadow.setCanGoBack(true);
        browser.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(browser.isFinishing());
    }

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
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        };

        // A failed image of the page leaves it; a failed page shows the error page in its place.
        client.onReceivedError(page, request(false), error);
        assertEquals(View.GONE, errorPage.getVisibility());
        client.onReceivedError(page, request(true), error);
        assertEquals(View.VISIBLE, errorPage.getVisibility());
        assertEquals(View.GONE, browser.getRenroTra().getVisibility());
        client.onPageFinished(page, LINK);
        assertEquals(View.VISIBLE, errorPage.getVisibility());

        // The next page that loads without error takes the error page away.
        client.onPageStarted(page, LINK, null);
        client.onPageFinished(page, LINK);
        assertEquals(View.GONE, errorPage.getVisibility());
        assertEquals(View.VISIBLE, browser.getRenroTra().getVisibility());
    }
}
