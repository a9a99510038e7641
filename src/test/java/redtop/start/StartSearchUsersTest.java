package redtop.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static redtop.start.StartFeedbackTest.idle;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import com.google.android.material.tabs.TabLayout;
import com.lorvodex.top.R;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A word searched from home's search bar opens the results' users tab: the users whose name holds
 * it, each followed from its row through the server.
 */
@RunWith(RobolectricTestRunner.class)
public class StartSearchUsersTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void usersFoundAndFollowed() throws Exception {
        Activity home = HomeScreen.open(flow);
        home.findViewById(R.id.homeSearch).performClick();
        idle();
        Activity search = StartFlow.open(shadowOf(home).getNextStartedActivity());
        StartFlow.awaitText(search, "窗台上的月季");

        // The search bar skips what is typed in its first 100 ms.
        Thread.sleep(500); // (room for a slow machine)
        EditText input = search.findViewById(R.id.searchInput);
        input.setText("茶");
        StartFlow.awaitText(search, "茶山晨雾");
        search.findViewById(R.id.searchButton).performClick();
        StartFlow.awaitText(search, "用户");
        ((TabLayout) search.findViewById(R.id.tabLayout)).getTabAt(1).select();

        // The users tab: the matching user with a follow button, no suggestion left.
        List<String> texts = StartFlow.awaitText(search, "关注");
        assertTrue(texts.contains("用户"));
        assertTrue(texts.contains("茶语"));
        assertFalse(texts.contains("茶山晨雾"));
        // A short first page pulls the next one at once; an empty page closes the list.
        StartFlow.awaitText(search, "No more users");

        View follow = StartSearchNotesTest.shownPage(search).findViewById(R.id.mSearchUserTvFollow);
        follow.performClick();
        StartFlow.awaitText(search, "已关注");
    }
}
