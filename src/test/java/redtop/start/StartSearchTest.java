package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static redtop.start.StartFeedbackTest.idle;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import app.storage3.KeyValueStore;
import com.lorvodex.top.R;
import com.lorvodex.top.search.GlobalSearchActivity;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Home's search bar opens the search page: the server's trending words, suggestions while typing,
 * and a searched word kept in the history the trending page shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartSearchTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void trendingSuggestionsAndHistory() throws Exception {
        Activity home = HomeScreen.open(flow);
        home.findViewById(R.id.homeSearch).performClick();
        idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(GlobalSearchActivity.class.getName(), next.getComponent().getClassName());
        Activity search = StartFlow.open(next);

        // The most liked notes' titles, most liked first; one of them is the input's hint.
        List<String> texts = StartFlow.awaitText(search, "窗台上的月季");
        assertTrue(texts.indexOf("窗台上的月季") < texts.indexOf("春日花境"));
        EditText input = search.findViewById(R.id.searchInput);
        assertTrue(texts.contains(input.getHint().toString()));

        // The search bar skips what is typed in its first 100 ms.
        Thread.sleep(500); // (room for a slow machine)
        input.setText("茶");
        texts = StartFlow.awaitText(search, "茶山晨雾");
        assertTrue("the author is suggested too", texts.contains("茶语"));
        assertFalse("trending gave way to the suggestions", texts.contains("窗台上的月季"));

        input.setText("夜钓");
        StartFlow.awaitText(search, "夜钓收获");
        search.findViewById(R.id.searchButton).performClick();
        idle();
        assertTrue(KeyValueStore.getDefault().getString("search_history", "").contains("夜钓"));

        // Clearing the input goes back to trending, the searched word first in the history.
        search.findViewById(R.id.searchClear).performClick();
        texts = StartFlow.awaitText(search, "夜钓");
        assertEquals("", input.getText().toString());
        assertTrue(texts.contains("窗台上的月季"));

        search.findViewById(R.id.searchBack).performClick();
        idle();
        assertTrue(search.isFinishing());
    }
}
