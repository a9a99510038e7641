package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.viewpager.widget.ViewPager;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.top.R;
import com.lorvodex.top.knowledge.detail.KnowledgeDetailActivity;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A knowledge page (KnowledgeDetailActivity), opened from the home screen's knowledge tab or by its link. */
@RunWith(RobolectricTestRunner.class)
public class StartKnowledgeDetailTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void aPageOfTheKnowledgeTabShowsItsNotesAndIsFollowed() throws Exception {
        Activity home = HomeScreen.open(flow);
        home.findViewById(R.id.tabKnowledgeLayout).performClick();
        StartFlow.awaitText(home, "兰花换盆");
        HomeScreen.tap(home, "月季养护");
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(KnowledgeDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity page = StartFlow.open(next);
        // Its header, then its notes, best first; the two load on their own.
        StartFlow.awaitText(page, "窗台上的月季");
        List<String> texts = StartFlow.awaitText(page, "月季养护");
        assertTrue(texts.toString(), texts.contains("月季的浇水、修剪与施肥"));
        assertTrue(texts.toString(), texts.indexOf("春日花境") < texts.indexOf("窗台上的月季"));
        assertFalse(texts.toString(), texts.contains("夜钓收获"));

        // Followed on the server: the page opened again says so.
        HomeScreen.tap(page, page.getString(R.string.knowledge_detail_follow));
        StartFlow.awaitText(page, page.getString(R.string.knowledge_detail_followed));
        StartFlow.awaitText(StartFlow.open(next), page.getString(R.string.knowledge_detail_followed));
        // Unfollowed: the button turns back (both answers come on the main thread).
        HomeScreen.tap(page, page.getString(R.string.knowledge_detail_followed));
        StartFlow.awaitText(page, page.getString(R.string.knowledge_detail_follow));
    }

    @Test
    public void aPageWithTabsShowsTheFirstTabsNotes() throws Exception {
        Activity page = openLink("redtop://knowledge_detail?pageType=PAGE&pageId=201");
        List<String> texts = StartFlow.awaitText(page, "清晨湖边的第一竿");
        assertTrue(texts.toString(), texts.contains("入门"));
        assertTrue(texts.toString(), texts.contains("进阶"));
        // One list a tab: the first holds only its own note.
        ViewPager pager = page.findViewById(R.id.detailPageViewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertNotNull(HomeScreen.textView(pager.getChildAt(0), "清晨湖边的第一竿"));
        assertNull(HomeScreen.textView(pager.getChildAt(0), "夜钓收获"));
    }

    @Test
    public void aTrendPageShowsItsCategorysNotes() throws Exception {
        Activity page = openLink("redtop://knowledge_detail?pageType=TREND&pageId=15");
        // The header and the notes load on their own.
        StartFlow.awaitText(page, "窗台上的月季");
        List<String> texts = StartFlow.awaitText(page, "花卉趋势");
        assertTrue(texts.toString(), texts.indexOf("春日花境") < texts.indexOf("窗台上的月季"));
        assertFalse(texts.toString(), texts.contains("夜钓收获"));
    }

    /** Opens the link's screen after the start, signed in. */
    private Activity openLink(String link) throws Exception {
        Activity splash = flow.launch(StartFlow.SEED_ACCOUNT);
        flow.agreeToPrivacy();
        flow.awaitNextScreen();
        assertTrue(Routers.build(link).open(splash));
        return StartFlow.open(shadowOf(splash).getNextStartedActivity());
    }
}
