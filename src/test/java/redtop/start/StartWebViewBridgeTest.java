package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;
import app.webview.callback.FeatureConfig;
import com.lorvodex.bridgecore.XYHorizonInstance;
import com.lorvodex.renrotra.interfaces.IXYWebViewBridge;
import com.lorvodex.top.webview.XhsWebViewBridge;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start configures the web view bridges; a page's share call through the bridge reaches the share plugin and is answered
 * (not sent: no platform app here takes it). */
@RunWith(RobolectricTestRunner.class)
public class StartWebViewBridgeTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void pageCallThroughTheBridgeReachesTheSharePluginSubscribedAtTheStart() throws Exception {
        Activity activity = flow.launch(null);
        flow.agreeToPrivacy();
        long deadline = System.currentTimeMillis() + 10_000;
        while (!XYHorizonInstance.Companion.getMethodMapping().containsKey("shareToWechatSessionASync")
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        synchronized (XYHorizonInstance.Companion.getMSync()) { } // the plugin maps its methods and registers their handlers under this lock: wait till it is done

        IXYWebViewBridge bridge = FeatureConfig.INSTANCE.defaultBridge();
        assertTrue(bridge instanceof XhsWebViewBridge);
        FrameLayout view = new FrameLayout(activity);
        WebView page = new WebView(activity);
        view.addView(page);
        bridge.activityCreate(activity, view, null);

        bridge.dispatch("shareToWechatSession", "{\"contentType\":\"text\",\"content\":\"hi\"}", "onShared");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("if(typeof window.onShared === 'function'){window.onShared({\"code\":-1,\"message\":\"share failed\"})}",
                shadowOf(page).getLastEvaluatedJavascript());
    }
}
