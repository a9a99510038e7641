package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start with a stored account: launcher, privacy agreed, home. */
@RunWith(RobolectricTestRunner.class)
public class StartSignedInTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void storedAccountLandsOnHome() throws Exception {
        flow.launch(StartFlow.SEED_ACCOUNT);
        flow.agreeToPrivacy();
        Intent next = flow.awaitNextScreen();
        assertNull("an account that chose its interests is not asked again", flow.interestChosen());
        assertEquals("com.telnono.index.IndexActivity", next.getComponent().getClassName());
        assertEquals("redtop://home", next.getStringExtra("key_raw_url"));
        assertTrue(flow.splashFinished());
    }
}
