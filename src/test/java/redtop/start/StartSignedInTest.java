package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.lorvodex.top.R;
import java.util.List;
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
        // A null result means no interest was picked during this start.
        assertNull("an account that chose its interests is not asked again", flow.interestChosen());
        assertEquals("com.telnono.index.IndexActivity", next.getComponent().getClassName());
        assertEquals("redtop://home", next.getStringExtra("key_raw_url"));
        assertTrue(flow.splashFinished());
        Activity home = StartFlow.open(next);
        // The recommend channel opens first, with the server's best note on top.
        List<String> texts = StartFlow.awaitText(home, "春日花境");
        assertTrue("the feed tabs come from the server", texts.contains("推荐"));
        assertTrue("the tab bar shows the signed-in profile tab",
                texts.contains(home.getString(R.string.index_tab_bar_profile)));
    }
}
