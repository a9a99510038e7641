/*
 * Walks from the home screen's knowledge tab into a category screen against the test server that
 * StartFlow runs. It checks the category's tabs, which tab is selected, and the pages grouped
 * under letters. It then checks that tapping a page starts the knowledge detail screen. Each test
 * gets its own flow, which the @After method stops.
 */
package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.viewpager.widget.ViewPager;
import com.lorvodex.top.R;
import com.lorvodex.top.knowledge.category.KnowledgeCategoryActivity;
import com.lorvodex.top.knowledge.detail.KnowledgeDetailActivity;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A knowledge category (KnowledgeCategoryActivity), opened from a sub-category of the knowledge tab. */
@RunWith(RobolectricTestRunner.class)
public class StartKnowledgeCategoryTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets a fresh flow.
     */
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void aSubCategoryOpensItsTabWithPagesByLetter() throws Exception {
        Activity home = HomeScreen.open(flow);
        home.findViewById(R.id.tabKnowledgeLayout).performClick();
        // This wait makes sure the knowledge tab has loaded before "多肉" is tapped.
        StartFlow.awaitText(home, "兰花换盆");
        HomeScreen.tap(home, "多肉");
        // Robolectric records the started intent instead of launching it, so the test reads it
        // here and builds the screen itself with StartFlow.open.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(KnowledgeCategoryActivity.class.getName(), next.getComponent().getClassName());
        Activity category = StartFlow.open(next);
        // The header, the channel's sub-categories as tabs, the one tapped selected.
        List<String> texts = StartFlow.awaitText(category, "花草的种养与养护");
        assertTrue(texts.toString(), texts.contains("草花"));
        ViewPager pager = category.findViewById(R.id.categoryViewPager);
        // There are two sub-category tabs, and index 1 means the tapped "多肉" is the second one, so
        // the screen opened at the tab that was tapped.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Its pages under their letters; a page opens the knowledge page.
        // (each tab's list loads on its own)
        StartFlow.awaitText(category, "多肉浇水");
        // There are two waits because each tab's list arrives separately, and one text showing
        // doesn't mean the other has loaded.
        texts = StartFlow.awaitText(category, "兰花换盆");
        assertTrue(texts.toString(), texts.contains("多肉浇水") && texts.contains("D"));
        assertTrue(texts.toString(), texts.indexOf("L") < texts.indexOf("兰花换盆"));
        // The tap is made on the category screen, so the detail intent is read from its shadow and
        // not from home's.
        HomeScreen.tap(category, "多肉浇水");
        assertEquals(KnowledgeDetailActivity.class.getName(),
                shadowOf(category).getNextStartedActivity().getComponent().getClassName());
    }
}
