/*
 * Robolectric tests that drive the app from its start into the comment input of a note and check
 * what the server held by StartFlow records. Each test launches with the seed account, agrees to
 * privacy and waits for the next screen, in that order, before a router link is opened from the
 * splash activity. Text, emoji and mention are typed into the input, and the post is sent by the
 * send button or by the keyboard's send action. The loops then poll the server while pumping the
 * main looper.
 */
package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.style.ImageSpan;
import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.widget.ListView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.top.R;
import com.lorvodex.top.input.comment.R10CommentActivity;
import com.lorvodex.top.profile.follow.search.FollowSearchActivity;
import com.lorvodex.top.ui.richtext.RichEditTextPro;
import com.lorvodex.top.widget.ClearableEditText;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** After the start, the comment link opens the comment input; a comment with an emoji and a mention is posted to the note. */
@RunWith(RobolectricTestRunner.class)
public class StartCommentTest {
    /**
     * JUnit builds a fresh test instance for each test method, so each test gets its own flow and
     * server.
     */
    private final StartFlow flow = new StartFlow();

    /**
     * Runs after every test, failed or not, so the server started by launch never outlives its
     * test.
     */
    @After
    public void stopServer() {
        flow.stop();
    }

    /**
     * Drains the main looper, then measures and lays out the window at 1080 by 1920. Without a
     * layout pass the RecyclerView binds no rows, and findViewHolderForAdapterPosition(0) would
     * have nothing to return.
     */
    private static void idle(Activity page) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = page.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Opens the comment input of the note through its link, after the start. */
    private Activity openInput(Activity splash, String note) {
        // The link carries the note id and a comment count of 0. open must report that the router
        // took the link; the launch is then only recorded on the splash activity.
        assertTrue(Routers.build("redtop://r10_comment?note_id=" + note + "&note_comment_count=0").open(splash));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(R10CommentActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric records started intents instead of running them, so StartFlow.open builds
        // the input activity from the recorded intent.
        return StartFlow.open(next);
    }

    @Test
    public void aCommentWithAnEmojiAndAMentionIsPostedToTheNote() throws Exception {
        Activity splash = flow.launch(StartFlow.SEED_ACCOUNT);
        flow.agreeToPrivacy();
        flow.awaitNextScreen();
        Activity page = openInput(splash, "note6");
        RichEditTextPro input = page.findViewById(R.id.mContentET);
        // With empty text the send button is disabled; the draft test shows it enabled once text
        // is present.
        assertFalse(page.findViewById(R.id.mSendTV).isEnabled());
        input.setText("好看");
        // Puts the cursor at the end so the emoji is inserted after the typed text.
        input.setSelection(input.length());

        // the switch opens the emoji panel; its first emoji goes into the text as an image
        page.findViewById(R.id.mSwitcherIV).performClick();
        idle(page);
        RecyclerView emojis = page.findViewById(R.id.rv_emotion);
        // The first emoji lands as the text "[微笑]" with exactly one ImageSpan drawn over it.
        emojis.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(input.getText().toString().endsWith("[微笑]"));
        assertEquals(1, input.getText().getSpans(0, input.length(), ImageSpan.class).length);

        // "@" opens the picker of the account's follows; the row picked there comes back as a mention
        input.append("@");
        // Typing "@" alone must start the follow picker.
        Intent pick = shadowOf(page).getNextStartedActivity();
        assertEquals(FollowSearchActivity.class.getName(), pick.getComponent().getClassName());
        Activity picker = StartFlow.open(pick);
        ((ClearableEditText) picker.findViewById(R.id.et_text)).setText("渔");
        StartFlow.awaitText(picker, "渔舟");
        ListView found = picker.findViewById(R.id.list);
        // Clicks the list child at position 1 (id 1); the click finishes the picker with a result.
        found.performItemClick(found.getChildAt(1), 1, 1);
        assertTrue(picker.isFinishing());
        // The picker's result is handed back by hand; the page then appends the picked name and a
        // trailing space.
        shadowOf(page).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle(page);
        assertTrue(input.getText().toString(), input.getText().toString().endsWith("[微笑]@渔舟 "));

        page.findViewById(R.id.mSendTV).performClick();
        List<JsonObject> comments = flow.server().commentsOf("note6");
        // The post is asynchronous. The loop runs at most 500 rounds of 20 ms, about ten seconds,
        // and stops once the server holds a comment and the page is finishing.
        for (int i = 0; i < 500 && (comments.isEmpty() || !page.isFinishing()); i++) {
            idle(page);
            Thread.sleep(20);
            comments = flow.server().commentsOf("note6");
        }
        assertEquals(1, comments.size());
        String content = comments.get(0).get("content").getAsString();
        assertTrue(content, content.startsWith("好看[微笑]") && content.contains("渔舟"));
        // The mention reaches the server as the first entry of at_users, and user is the seed
        // account that posted.
        assertEquals("author2", comments.get(0).getAsJsonArray("at_users").get(0).getAsJsonObject().get("userid").getAsString());
        assertEquals("user1", comments.get(0).getAsJsonObject("user").get("user_id").getAsString());
        assertTrue(page.isFinishing());
    }

    /** The keyboard's send key (an editor action with no key event) posts the comment too. */
    @Test
    public void theKeyboardsSendKeyPostsTheComment() throws Exception {
        Activity splash = flow.launch(StartFlow.SEED_ACCOUNT);
        flow.agreeToPrivacy();
        flow.awaitNextScreen();
        Activity page = openInput(splash, "note6");
        RichEditTextPro input = page.findViewById(R.id.mContentET);
        input.setText("好看");
        // Calls the editor action directly with IME_ACTION_SEND and no key event, as a soft
        // keyboard would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        for (int i = 0; i < 500 && flow.server().commentsOf("note6").isEmpty(); i++) {
            idle(page);
            Thread.sleep(20);
        }
        assertEquals(1, flow.server().commentsOf("note6").size());
    }

    /** Back keeps the text as the note's draft for the next input; a comment the server refuses leaves the page open with its text. */
    @Test
    public void theDraftComesBackAndARefusedCommentStaysInTheInput() throws Exception {
        Activity splash = flow.launch(StartFlow.SEED_ACCOUNT);
        flow.agreeToPrivacy();
        flow.awaitNextScreen();
        Activity page = openInput(splash, "note404");
        RichEditTextPro input = page.findViewById(R.id.mContentET);
        input.setText("还没写完");
        // Back finishes the page and keeps the typed text as the draft of this note.
        page.onBackPressed();
        assertTrue(page.isFinishing());

        // Reopening the same note's input brings the draft back, and send is enabled because the
        // text is not empty.
        page = openInput(splash, "note404");
        input = page.findViewById(R.id.mContentET);
        assertEquals("还没写完", input.getText().toString());
        assertTrue(page.findViewById(R.id.mSendTV).isEnabled());
        page.findViewById(R.id.mSendTV).performClick();
        // A refused post gives no success to wait for, so the loop runs a fixed 50 rounds of 20
        // ms, about one second.
        for (int i = 0; i < 50; i++) {
            idle(page);
            Thread.sleep(20);
        }
        assertFalse(page.isFinishing());
        assertEquals("还没写完", input.getText().toString());
        assertTrue(flow.server().commentsOf("note404").isEmpty());
    }
}
