/*
 * Signs in through the normal start, opens the knowledge search by its route, and searches a
 * keyword. It checks that only the matching pages are listed and that tapping a result starts the
 * detail screen. It then presses back and checks that the screen returns to its first page with
 * the keyword in its history instead of closing.
 */
package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.top.R;
import com.lorvodex.top.knowledge.detail.KnowledgeDetailActivity;
import com.lorvodex.top.knowledge.search.KnowledgeSearchActivity;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The knowledge search (KnowledgeSearchActivity), opened by its link after the start. */
@RunWith(RobolectricTestRunner.class)
public class StartKnowledgeSearchTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void aKeywordListsTheMatchingPagesAndIsKeptInTheHistory() throws Exception {
        Activity splash = flow.launch(StartFlow.SEED_ACCOUNT);
        flow.agreeToPrivacy();
        flow.awaitNextScreen();
        // open returns whether the route started a screen. The intent is recorded on the splash
        // activity because that is the context passed in.
        assertTrue(Routers.build("redtop://knowledge_search").open(splash));
        Activity search = StartFlow.open(shadowOf(splash).getNextStartedActivity());
        assertEquals(KnowledgeSearchActivity.class, search.getClass());

        ((EditText) search.findViewById(R.id.searchInput)).setText("多肉");
        // The text is set first, and the search starts only when the start button is clicked.
        search.findViewById(R.id.searchStart).performClick();
        List<String> texts = StartFlow.awaitText(search, "多肉浇水");
        // "兰花换盆" doesn't match "多肉", so its absence shows the results were filtered by the
        // keyword.
        assertFalse(texts.toString(), texts.contains("兰花换盆"));
        HomeScreen.tap(search, "多肉浇水");
        assertEquals(KnowledgeDetailActivity.class.getName(),
                shadowOf(search).getNextStartedActivity().getComponent().getClassName());

        // Back leaves the results for the first page, where the word searched is now listed.
        search.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        texts = StartFlow.awaitText(search, "历史记录");
        assertTrue(texts.toString(), texts.contains("多肉"));
        // The back key goes back to the first page instead of closing the search screen.
        assertFalse(search.isFinishing());
    }
}
