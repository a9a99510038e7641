package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;
import app.storage3.KeyValueStore;
import com.lorvodex.top.R;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The message centre opened at a list from the message tab's entry: the list from the server, its count on the entry. */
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

    @Test
    public void commentsAndMentionsList() throws Exception {
        flow.launch(StartFlow.SEED_ACCOUNT);
        // The second account comments on the stored one's new note, and mentions it under another's note.
        post("/api/top/v2/note", "session.seed-user1", "{\"reportCommonModel\":{\"title\":\"湖边小记\",\"desc\":\"晴\"}}");
        String noteId = flow.server().notes().get(flow.server().notes().size() - 1).get("id").getAsString();
        post("/api/top/v1/comment", "session.seed-user2", "note_id=" + noteId + "&content=" + URLEncoder.encode("好看", "UTF-8"));
        post("/api/top/v1/comment", "session.seed-user2", "note_id=note1&content=" + URLEncoder.encode("@林间 来看花", "UTF-8")
                + "&at_users=" + URLEncoder.encode("[{\"userid\":\"user1\",\"nickname\":\"林间\"}]", "UTF-8"));
        flow.agreeToPrivacy();
        Activity home = StartFlow.open(flow.awaitNextScreen());
        StartFlow.awaitText(home, "春日花境");
        home.findViewById(R.id.tabMessageLayout).performClick();
        TextView count = home.findViewById(R.id.commentCount);
        StartFeedbackTest.await(() -> "2".equals(count.getText().toString()));
        home.findViewById(R.id.commentEntry).performClick();
        Activity centre = StartFlow.open(shadowOf(home).getNextStartedActivity());

        // Newest first: the mention, then the comment on the account's note.
        List<String> texts = StartFlow.awaitText(centre, "好看");
        assertTrue(texts.toString(), texts.indexOf("山野 mentioned you in a comment") >= 0
                && texts.indexOf("@林间 来看花") < texts.indexOf("好看"));
    }

    /** Posts the body to the server as the session's own device would (the session in the common parameters). */
    static void post(String path, String session, String body) throws Exception {
        String base = KeyValueStore.getDefault().getString("JarvisDevKey", "");
        HttpURLConnection http = (HttpURLConnection) new URL(base + path).openConnection();
        http.setRequestMethod("POST");
        http.setRequestProperty("xy-common-params", "sid=" + session);
        http.setDoOutput(true);
        http.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, http.getResponseCode());
    }
}
