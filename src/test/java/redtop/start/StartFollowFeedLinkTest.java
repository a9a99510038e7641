/*
 * Opens the follow_feed route from home and checks that it starts IndexActivity. Built from that
 * Intent, IndexActivity must show a follow-feed note with its ViewPager on item 0. Home comes from
 * the shared StartFlow, whose server the @After method stops.
 */
package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.viewpager.widget.ViewPager;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.top.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The follow feed's link opens home on its follow tab. */
@RunWith(RobolectricTestRunner.class)
public class StartFollowFeedLinkTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void followFeedLinkOpensTheFollowTab() throws Exception {
        Activity home = HomeScreen.open(flow);
        // The route opens through home, so home's shadow records the Intent that the next line
        // reads.
        Routers.build("redtop://follow_feed").open(home);
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals("com.telnono.index.IndexActivity", link.getComponent().getClassName());
        Activity followed = StartFlow.open(link);
        StartFlow.awaitText(followed, "夜钓收获");
        ViewPager pages = followed.findViewById(R.id.homeViewPager);
        assertEquals("the follow tab, first of the feed tabs, is shown", 0, pages.getCurrentItem());
        // Searches the pager's views rather than the whole window, so the note must be inside the
        // feed pages.
        assertNotNull(HomeScreen.textView(pages, "清晨湖边的第一竿"));
    }
}
