/*
 * Opens a user's follows or fans list, or the follow search page, by intent after a signed-in
 * start with the seeded account. The tests read the visible texts, press a row's follow button,
 * and then check both the server's follow records from flow.server().followsOf and the row's
 * label. Going by the checks, user1 follows exactly one user at the start, since one unfollow
 * empties the list and one follow back makes two.
 */
package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.lorvodex.top.R;
import com.lorvodex.top.profile.follow.UserListActivity;
import com.lorvodex.top.profile.follow.search.FollowSearchActivity;
import com.lorvodex.top.widget.ClearableEditText;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The follows and fans lists of a user (the profile header's counts open them), from the server. */
@RunWith(RobolectricTestRunner.class)
public class StartUserListTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    /**
     * The list page reads whose list from user_id and which list from page_type, "follows" or
     * "fans". The start runs first so the page opens with the seeded account stored.
     */
    private Activity openList(String userId, String pageType) throws Exception {
        Activity splash = flow.launch(StartFlow.SEED_ACCOUNT);
        flow.agreeToPrivacy();
        flow.awaitNextScreen();
        return StartFlow.open(new Intent(splash, UserListActivity.class)
                .putExtra("user_id", userId).putExtra("page_type", pageType));
    }

    @Test
    public void ownFollowsListUnfollowsFromTheRow() throws Exception {
        Activity page = openList("user1", "follows");
        List<String> texts = StartFlow.awaitText(page, "渔舟");
        assertTrue(texts.toString(), texts.contains("我的关注"));
        assertTrue(texts.toString(), texts.contains("已关注"));

        RecyclerView list = page.findViewById(R.id.userListRv);
        // The first row is user1's only follow, so pressing its follow status unfollows it.
        list.getChildAt(0).findViewById(R.id.followStatus).performClick();
        // The server's record is checked first, and only then the row's label.
        StartFeedbackTest.await(() -> flow.server().followsOf("user1").isEmpty());
        StartFlow.awaitText(page, "关注");
    }

    @Test
    public void fansListFollowsBack() throws Exception {
        // user2 follows user1; user1 does not follow back yet.
        Activity page = openList("user1", "fans");
        List<String> texts = StartFlow.awaitText(page, "山野");
        assertTrue(texts.toString(), texts.contains("我的粉丝"));
        assertTrue(texts.toString(), texts.contains("关注"));

        RecyclerView list = page.findViewById(R.id.userListRv);
        list.getChildAt(0).findViewById(R.id.followStatus).performClick();
        StartFeedbackTest.await(() -> flow.server().followsOf("user1").contains("user2"));
        StartFlow.awaitText(page, "已关注");
        // Two follows after following back: the one user1 already had, plus user2.
        assertEquals(2, flow.server().followsOf("user1").size());
    }

    @Test
    public void searchFindsOnlyTheAccountsFollows() throws Exception {
        Activity splash = flow.launch(StartFlow.SEED_ACCOUNT);
        flow.agreeToPrivacy();
        flow.awaitNextScreen();
        Activity page = StartFlow.open(new Intent(splash, FollowSearchActivity.class));
        ClearableEditText input = page.findViewById(R.id.et_text);

        input.setText("渔");
        List<String> texts = StartFlow.awaitText(page, "渔舟");
        assertTrue(texts.toString(), texts.contains("搜索结果"));

        // 花间 is an author the account does not follow.
        input.setText("花");
        // Typing a new query replaces the results; waiting until 渔舟 is gone makes sure the second
        // search has landed before the absence checks run.
        StartFeedbackTest.await(() -> !StartFlow.visibleTexts(page).contains("渔舟"));
        // The search covers only the account's follows, so a matching author who is not followed
        // is not listed, and no result header shows.
        assertFalse(StartFlow.visibleTexts(page).contains("花间"));
        assertFalse(StartFlow.visibleTexts(page).contains("搜索结果"));
    }
}
