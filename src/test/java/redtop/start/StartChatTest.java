/*
 * Starts the app with the seed account, opens the message tab and a chat with the seed's second
 * user. It drives that chat through history, sending, following back and blocking, checking each
 * step against the test server. The second test opens a chat straight from an intent with an
 * unknown user id. It checks that the refused send shows a failed state and that the server's
 * store lacks the message. await polls with a 20-second limit, and layout measures the window so
 * dialog lists create their rows.
 */
package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lorvodex.top.R;
import com.telnono.message.im.ChatActivity;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The message tab's chat list and a chat opened from it: history, sending, follow back and block. */
@RunWith(RobolectricTestRunner.class)
public class StartChatTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void chatFromTheMessageTab() throws Exception {
        flow.launch(StartFlow.SEED_ACCOUNT);
        flow.agreeToPrivacy();
        Activity home = StartFlow.open(flow.awaitNextScreen());
        // Waiting for a seed note's title shows that the home feed loaded before switching tabs.
        StartFlow.awaitText(home, "春日花境");
        home.findViewById(R.id.tabMessageLayout).performClick();

        // The seed's second account wrote twice to the stored one, unread.
        List<String> texts = StartFlow.awaitText(home, "谢谢！周末去看看");
        assertTrue(texts.contains("山野"));
        // The unread badge counts the two unread messages as the text "2".
        assertEquals("2", ((TextView) home.findViewById(R.id.chatUnreadCount)).getText().toString());

        RecyclerView chats = home.findViewById(R.id.chatListRv);
        // Row 0 is the seed chat. Its click starts ChatActivity with the peer's id in the "userId"
        // extra, taken here by getNextStartedActivity.
        chats.getChildAt(0).performClick();
        idle();
        Intent chatIntent = shadowOf(home).getNextStartedActivity();
        assertEquals("com.telnono.message.im.ChatActivity", chatIntent.getComponent().getClassName());
        assertEquals("user2", chatIntent.getStringExtra("userId"));
        Activity chat = StartFlow.open(chatIntent);

        // The history comes in, oldest first; the other user follows the account, so it offers to follow back.
        texts = StartFlow.awaitText(chat, "你好，春日花境是在哪里拍的？");
        // The earlier message's index in the collected texts must be lower than the reply's index.
        assertTrue(texts.indexOf("在城南的植物园") > texts.indexOf("你好，春日花境是在哪里拍的？"));
        // (the user, and with it the prompt, loads on its own)
        await(() -> chat.findViewById(R.id.chatFollowGuide).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.chatFollowGuide).getVisibility());

        // A message sent lands in the server's store and shows as sent.
        ((EditText) chat.findViewById(R.id.chatRichInput)).setText("好的，到时见");
        chat.findViewById(R.id.send).performClick();
        StartFlow.awaitText(chat, "好的，到时见");
        await(() -> flow.server().chatBetween("user1", "user2").contains("好的，到时见"));
        // The input field is cleared once the message is sent.
        assertEquals("", ((EditText) chat.findViewById(R.id.chatRichInput)).getText().toString());

        // Following back hides the prompt.
        chat.findViewById(R.id.chatFollowHintLayout).performClick();
        await(() -> chat.findViewById(R.id.chatFollowGuide).getVisibility() == View.GONE);

        // Block from the more menu, confirmed.
        chat.findViewById(R.id.chatMore).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView rows = sheet.findViewById(R.id.operateList);
        // The sheet's RecyclerView creates rows only after this layout pass, so row 0 exists only
        // afterwards.
        layout(rows);
        // The first row of the more menu must be the block entry.
        assertEquals(chat.getString(R.string.message_chat_block), ((TextView) rows.getChildAt(0)).getText().toString());
        rows.getChildAt(0).performClick();
        idle();
        // The row click shows a confirm dialog, which is now the latest dialog.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.ui_confirm_ok).performClick();
        // The block reaches the server asynchronously, so the server's state is polled.
        await(() -> flow.server().blocked("user1", "user2"));
    }

    @Test
    public void aRefusedMessageShowsAsFailed() throws Exception {
        flow.launch(StartFlow.SEED_ACCOUNT);
        flow.agreeToPrivacy();
        StartFlow.open(flow.awaitNextScreen());
        // A chat with a user the server does not know: the send is refused.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("userId", "nobody").putExtra("userName", "nobody");
        Activity chat = StartFlow.open(intent);
        // The empty-chat label shows that the (empty) history finished loading before the send.
        StartFlow.awaitText(chat, chat.getString(R.string.message_chat_empty));
        ((EditText) chat.findViewById(R.id.chatRichInput)).setText("在吗");
        chat.findViewById(R.id.send).performClick();
        StartFlow.awaitText(chat, "在吗");
        // The failed state means the status view exists and shows and its icon no longer carries
        // an animation.
        await(() -> chat.findViewById(R.id.sendStatus) != null
                && chat.findViewById(R.id.sendStatus).getVisibility() == View.VISIBLE
                && chat.findViewById(R.id.sendStatusIc).getAnimation() == null);
        assertFalse(flow.server().chatBetween("user1", "nobody").contains("在吗"));
    }

    private interface Condition {
        boolean holds();
    }

    /**
     * The condition is checked before idling, so one that already holds returns at once. The
     * 20-second deadline is tested only after a failed check.
     */
    private static void await(Condition condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("not in time");
            }
            idle();
            Thread.sleep(20);
        }
    }

    /**
     * Measures the window at exactly 1080 by 1920 and lays it out, then idles so work posted
     * during layout also runs.
     */
    private static void layout(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
