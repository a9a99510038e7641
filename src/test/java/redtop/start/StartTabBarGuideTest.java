package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.lorvodex.top.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home's tab bar badge and its first-time guide over the feed. */
@RunWith(RobolectricTestRunner.class)
public class StartTabBarGuideTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void messageBadgeAndClickGuideShowOnHome() throws Exception {
        Activity home = HomeScreen.open(flow);
        StartFlow.settledTexts(home);
        // The seed's second account follows the stored one: one piece of news on the message tab.
        TextView badge = home.findViewById(R.id.tabMessageRedDot);
        StartFeedbackTest.await(() -> badge.getVisibility() == View.VISIBLE); // the news loads apart from the feed
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());

        // The feed seen the first time: the guide points at its first card, and a touch puts it away.
        View guide = home.findViewById(R.id.guideCard);
        assertTrue("the click guide shows over the feed", guide != null && guide.isShown());
        assertTrue(guide.getLayoutParams().width > 0);
        long now = SystemClock.uptimeMillis();
        ((View) guide.getParent()).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        StartFlow.settledTexts(home);
        assertNull(home.findViewById(R.id.guideCard));
    }
}
