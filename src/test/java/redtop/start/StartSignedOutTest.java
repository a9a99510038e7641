package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.lorvodex.top.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start without an account: launcher, privacy agreed, an interest chosen, the welcome page. */
@RunWith(RobolectricTestRunner.class)
public class StartSignedOutTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void agreeingToPrivacyLandsOnWelcomePage() throws Exception {
        flow.launch(null);
        flow.agreeToPrivacy();
        Intent next = flow.awaitNextScreen();
        // Unlike the signed-in start, interestChosen must return a value here, so the interest
        // step ran before the welcome page.
        assertNotNull("the new visitor is asked for interests", flow.interestChosen());
        assertEquals("com.lorvodex.login.LoginActivity", next.getComponent().getClassName());
        assertEquals("redtop://welcome", next.getStringExtra("key_raw_url"));
        assertTrue(flow.splashFinished());
        Activity welcome = StartFlow.open(next);
        StartFlow.awaitText(welcome, welcome.getString(R.string.login_welcome_title));
    }
}
