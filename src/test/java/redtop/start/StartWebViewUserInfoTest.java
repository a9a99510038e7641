/*
 * Launches the start with StartFlow.SEED_ACCOUNT so a user is signed in, opens a web link in the
 * in-app browser through the router, and asks the page's bridge for the user. Like the browser
 * tests, it waits for getUserInfo to appear in XYHorizonInstance's method mapping and for the
 * plugin's lock, then idles the main looper so the answer has been evaluated in the page.
 */
package redtop.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.bridgecore.XYHorizonInstance;
import com.lorvodex.renrotra.interfaces.IXYWebViewBridge;
import com.lorvodex.top.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** Signed in from the start, a page in the in-app browser asks its bridge for the user and gets the account's. */
@RunWith(RobolectricTestRunner.class)
public class StartWebViewUserInfoTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void pageGetsTheSignedInUserThroughTheBridge() throws Exception {
        // Unlike the browser tests, which pass null, this test seeds an account, and the answer
        // must carry that account's ids, user1 and its seeded session.
        Activity splash = flow.launch(StartFlow.SEED_ACCOUNT);
        flow.agreeToPrivacy();
        flow.awaitNextScreen();
        assertTrue(Routers.build("https://host.example/event").open(splash));
        Activity browser = StartFlow.open(shadowOf(splash).getNextStartedActivity());
        WebView page = StartWebViewTest.pageOf(browser.findViewById(R.id.webview_container_v2));
        ShadowWebView shadow = shadowOf(page);
        long deadline = System.currentTimeMillis() + 10_000;
        while (!XYHorizonInstance.Companion.getMethodMapping().containsKey("getUserInfo")
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        synchronized (XYHorizonInstance.Companion.getMSync()) { } // the plugin maps its methods and registers their handlers under this lock: wait till it is done

        ((IXYWebViewBridge) shadow.getJavascriptInterface("xhsbridge")).dispatch("getUserInfo", null, "onUser");
        shadowOf(Looper.getMainLooper()).idle();

        String answer = shadow.getLastEvaluatedJavascript();
        // The answer must be the callback call with code 0. The script is passed as the failure
        // message, so a failing run prints it whole.
        assertTrue(answer, answer.startsWith("if(typeof window.onUser === 'function'){window.onUser({\"code\":0"));
        // Only the two ids are checked, with contains, so other fields and their order do not
        // matter.
        assertTrue(answer, answer.contains("\"user_id\":\"user1\"") && answer.contains("\"session_id\":\"session.seed-user1\""));
    }
}
