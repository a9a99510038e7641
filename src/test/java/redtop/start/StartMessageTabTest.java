package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.lorvodex.top.R;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home screen's message tab, from the start with a stored account. */
@RunWith(RobolectricTestRunner.class)
public class StartMessageTabTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void messageTabShowsTheAccountsNews() throws Exception {
        flow.launch(StartFlow.SEED_ACCOUNT);
        flow.agreeToPrivacy();
        Activity home = StartFlow.open(flow.awaitNextScreen());
        StartFlow.awaitText(home, "春日花境");
        home.findViewById(R.id.tabMessageLayout).performClick();
        // The seed's second account follows the stored one; no note of the stored one has likes.
        List<String> texts = StartFlow.awaitText(home, "1");
        assertTrue(texts.contains(home.getString(R.string.message_interact_new_follow)));
        assertEquals("1", ((TextView) home.findViewById(R.id.newFollowCount)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.likesCount).getVisibility());
        assertTrue("the home feed left the content area", !texts.contains("春日花境"));

        // An entry opens the message centre at its list, with its unread count.
        home.findViewById(R.id.newFollowEntry).performClick();
        Intent centre = shadowOf(home).getNextStartedActivity();
        assertEquals("com.telnono.message.MessageActivity", centre.getComponent().getClassName());
        assertEquals("new_follow", centre.getStringExtra("type"));
        assertEquals(1, centre.getIntExtra("unreadCount", 0));
        Activity message = StartFlow.open(centre);
        StartFlow.awaitText(message, message.getString(R.string.message_interact_new_follow));
    }
}
