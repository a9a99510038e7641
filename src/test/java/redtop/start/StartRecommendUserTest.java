package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.lorvodex.android.xhscomm.router.Routers;
import app.network.config.ServiceLocator;
import app.user.profile.model.UserApi;
import com.lorvodex.top.R;
import com.lorvodex.top.profile.recommend.RecommendUserActivity;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The recommended users page from its link: the users the account does not follow, followed from a row. */
@RunWith(RobolectricTestRunner.class)
public class StartRecommendUserTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void recommendedUsersAreFollowedFromTheirRow() throws Exception {
        Activity splash = flow.launch(StartFlow.SEED_ACCOUNT);
        flow.agreeToPrivacy();
        flow.awaitNextScreen();
        // This route takes no arguments, unlike the profile route.
        assertTrue(Routers.build("redtop://recommend_user").open(splash));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(RecommendUserActivity.class.getName(), next.getComponent().getClassName());
        Activity page = StartFlow.open(next);

        // user1 follows author2 only: the others are recommended, in the store's order.
        List<String> texts = StartFlow.awaitText(page, "山野");
        // Both names must be listed, with "花间" before "茶语", matching the store's order.
        assertTrue(texts.toString(), texts.indexOf("花间") >= 0 && texts.indexOf("花间") < texts.indexOf("茶语"));
        // "林间" is the seed account's own name, and the account is not recommended to itself.
        assertTrue(texts.toString(), !texts.contains("渔舟") && !texts.contains("林间"));

        RecyclerView list = page.findViewById(R.id.recommendUserRv);
        // The first row is author1's, so its follow button makes the server record user1 following
        // author1.
        list.getChildAt(0).findViewById(R.id.followStatus).performClick();
        StartFeedbackTest.await(() -> flow.server().followsOf("user1").contains("author1"));
        StartFlow.awaitText(page, "已关注");
    }

    @Test
    public void aBlockedUserIsNotRecommended() throws Exception {
        Activity splash = flow.launch(StartFlow.SEED_ACCOUNT);
        flow.agreeToPrivacy();
        flow.awaitNextScreen();
        ServiceLocator.INSTANCE.getService(UserApi.class).block("author1").subscribe(answer -> { }, error -> { });
        // Opens the page only after the server holds the block, so the list is loaded with it.
        StartFeedbackTest.await(() -> flow.server().blocked("user1", "author1"));
        // A plain Intent skips the router, which is enough here because no arguments are needed.
        Activity page = StartFlow.open(new Intent(splash, RecommendUserActivity.class));
        List<String> texts = StartFlow.awaitText(page, "山野");
        // "花间" drops out once author1 is blocked, while the other recommendations stay.
        assertTrue(texts.toString(), texts.contains("茶语") && !texts.contains("花间"));
    }
}
