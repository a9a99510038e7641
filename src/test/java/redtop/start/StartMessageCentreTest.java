package redtop.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.lorvodex.top.R;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The message centre opened at a list from the message tab's entry: the list from the server. */
@RunWith(RobolectricTestRunner.class)
public class StartMessageCentreTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void newFollowersList() throws Exception {
        flow.launch(StartFlow.SEED_ACCOUNT);
        flow.agreeToPrivacy();
        Activity home = StartFlow.open(flow.awaitNextScreen());
        StartFlow.awaitText(home, "春日花境");
        home.findViewById(R.id.tabMessageLayout).performClick();
        StartFlow.awaitText(home, "1");
        home.findViewById(R.id.newFollowEntry).performClick();
        Activity centre = StartFlow.open(shadowOf(home).getNextStartedActivity());

        // The list's title, then the seed's second account, who follows the stored one, with the follow-back button.
        List<String> texts = StartFlow.awaitText(centre, "山野");
        assertTrue(texts.contains(centre.getString(R.string.message_interact_new_follow)));
        assertTrue(texts.contains(centre.getString(R.string.follow_status_follow_back)));
        assertTrue(centre.findViewById(R.id.interactMsgList) != null);
    }
}
