package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.lorvodex.top.R;
import moduleloader.capa.ModuleLoader;
import moduleloader.capa.stub.ConfigModule;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home's float ball: the app config's item over the feed; a tap opens its link, the close button takes it away. */
@RunWith(RobolectricTestRunner.class)
public class StartFloatBallTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void floatBallOpensItsLinkAndCloses() throws Exception {
        flow.launch(StartFlow.SEED_ACCOUNT);
        flow.agreeToPrivacy();
        Intent next = flow.awaitNextScreen();
        // The ball comes from the app config, which loads once the privacy policy is agreed.
        ConfigModule config = ModuleLoader.get(ConfigModule.class);
        long deadline = System.currentTimeMillis() + 20_000;
        while (config.getConfig().getFloatBallItems().isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        Activity home = StartFlow.open(next);
        StartFlow.awaitText(home, "春日花境");
        View ball = home.findViewById(R.id.floatBallImage);
        assertEquals(View.VISIBLE, ((View) ball.getParent()).getVisibility());
        ball.performClick();
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals("com.lorvodex.top.webview.WebViewActivity", link.getComponent().getClassName());

        home.findViewById(R.id.floatBallClose).performClick();
        StartFlow.settledTexts(home);
        assertNull("the closed ball leaves home", home.findViewById(R.id.floatBallImage));
    }
}
