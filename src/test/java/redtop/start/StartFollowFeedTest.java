/*
 * Taps the follow tab on home, waits for a followed author's note and for the screen to stop
 * changing, then inspects every RecyclerView in the window. At least one list must hold both notes
 * of the followed author and no note from the recommend feed. The lists helper walks the view tree
 * depth first and adds each RecyclerView it meets without descending into it, so nested lists are
 * not collected separately.
 */
package redtop.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home's follow tab: the notes of the authors the account follows, from the server's follow feed. */
@RunWith(RobolectricTestRunner.class)
public class StartFollowFeedTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void followTabShowsTheFollowedAuthorsNotes() throws Exception {
        Activity home = HomeScreen.open(flow);
        HomeScreen.tap(home, "关注");
        StartFlow.awaitText(home, "夜钓收获");
        StartFlow.settledTexts(home);
        // The seed account follows author2 (渔舟) alone: a list of its two notes and no other.
        boolean followList = false;
        // followList turns true only when one single list passes all three checks, so the titles
        // spread over two lists would not count.
        for (View list : lists(home.getWindow().getDecorView(), new ArrayList<>())) {
            followList |= HomeScreen.textView(list, "夜钓收获") != null
                    && HomeScreen.textView(list, "清晨湖边的第一竿") != null
                    && HomeScreen.textView(list, "春日花境") == null;
        }
        assertTrue("the follow tab lists the followed author's notes alone", followList);
    }

    private static List<View> lists(View view, List<View> into) {
        if (view instanceof RecyclerView) {
            into.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }
}
