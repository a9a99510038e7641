/*
 * Opens a video note page after the start and drives its comment sheet. Comments are posted
 * directly through CommentModel.INSTANCE, blocking on each result, so the sheet shows server data
 * the test controls. The sheet then likes a comment, replies through R10CommentActivity and
 * deletes a comment; each step is checked against the server's commentsOf list and the sheet
 * adapter's items. The sheet's views exist only after layout, so await re-lays out the window on
 * every poll, and row and shown scroll a comment into view before returning its view. openNotePage
 * sets notePage, and both sheet openers need it.
 */
package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.base.HostActivity;
import app.entities2.CommentBean;
import app.notedetail.comment.CommentDialog;
import app.notedetail.comment2.CommentModel;
import com.drakeet.multitype.MultiTypeAdapter;
import com.google.gson.JsonObject;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.top.R;
import com.lorvodex.top.input.comment.R10CommentActivity;
import com.lorvodex.top.ui.richtext.RichEditTextPro;
import com.telnono.notedetail.v2.NoteDetailActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import notedetail.comment.ui.model.CommentInfo;
import notedetail.comment.ui.model.CommentModelProvider;
import notedetail.comment.ui.model.CommentTextItem;
import io.reactivex.subjects.PublishSubject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * After the start, the note page's comment sheet lists the note's comments with their replies; a
 * comment is liked, replied to through the comment input and deleted, each reaching the server.
 */
@RunWith(RobolectricTestRunner.class)
public class StartCommentSheetTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    /**
     * Polls up to 1000 times, 20 ms apart, about 20 seconds in all. Each round idles the looper
     * and lays the root out 1080 wide and at most 1920 tall, at its measured height. The final
     * assert fails the test if the condition never held.
     */
    private static void await(BooleanSupplier done, View root) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, 1080, root.getMeasuredHeight());
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The contents of the sheet's rows (comments and replies), in order. */
    private static List<String> rows(RecyclerView list) {
        // Reads the adapter's items rather than child views, so rows scrolled off screen still
        // count. Items that provide no comment model, such as the more row, are left out.
        List<String> rows = new ArrayList<>();
        for (Object item : ((MultiTypeAdapter) list.getAdapter()).getItems()) {
            if (item instanceof CommentModelProvider) {
                rows.add(((CommentModelProvider) item).getCommentModel().getContent());
            }
        }
        return rows;
    }

    /** The row of the comment, scrolled into the sheet. */
    private static View row(RecyclerView list, String content) {
        // Matches content exactly and takes the first matching position. That position is handed
        // to shown, so the returned view is bound and on screen.
        List<?> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof CommentModelProvider
                    && ((CommentModelProvider) item).getCommentModel().getContent().equals(content)) {
                return shown(list, i);
            }
        }
        throw new AssertionError("no row " + content);
    }

    private static View shown(RecyclerView list, int position) {
        // scrollToPosition takes effect only on the next layout, so the list is measured and laid
        // out in place before asking for the view holder. The holder is null if that position is
        // still not bound.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Set by openNotePage. openSheet and openSheetFromCard use it as their host, so a note page
     * must be opened first.
     */
    private HostActivity notePage;

    /** Opens the note page of the note after the start. */
    private void openNotePage(String note) throws Exception {
        Activity splash = flow.launch(StartFlow.SEED_ACCOUNT);
        flow.agreeToPrivacy();
        flow.awaitNextScreen();
        // Registers the note's video URL with the media player shadow as 1000 ms long and prepared
        // without delay, so the video card can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://video.redtop.test/" + note + ".mp4"),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        assertTrue(Routers.build("redtop://video_feed?noteId=" + note + "&source=video_feed").open(splash));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NoteDetailActivity.class.getName(), next.getComponent().getClassName());
        notePage = (HostActivity) StartFlow.open(next);
    }

    /** Opens the note's comment sheet on the note page. */
    private CommentDialog openSheet(String note) {
        // Builds the sheet directly for the note with an empty second field, 0L and a fresh
        // subject, skipping the card button.
        CommentDialog sheet = new CommentDialog(notePage, new CommentInfo(note, "", 0L), PublishSubject.create());
        sheet.show();
        return sheet;
    }

    /** Opens the comment sheet with the first video card's comment button. */
    private CommentDialog openSheetFromCard() throws InterruptedException {
        RecyclerView feed = notePage.findViewById(R.id.videoFeedList);
        // The feed's first card must be bound before its comment button can be clicked.
        await(() -> feed.findViewHolderForAdapterPosition(0) != null, notePage.getWindow().getDecorView());
        feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.commentLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The card's button shows the sheet as the latest dialog; the cast fails if any other
        // dialog was shown last.
        return (CommentDialog) ShadowDialog.getLatestDialog();
    }

    private static CommentBean post(String content, String note, String target) {
        // Blocks until the model's first emission and returns the comment bean it carries. A null
        // target posts a top-level comment; a comment id posts a reply to that comment.
        return CommentModel.INSTANCE.add(content, note, target, "[]", "", false).blockingFirst().getCommentBean();
    }

    // one test: the app's comment repository keeps the server it first met, as a process would
    @Test
    public void theSheetListsLikesRepliesAndDeletesComments() throws Exception {
        openNotePage("note6");
        CommentDialog sheet = openSheetFromCard();
        View root = sheet.getWindow().getDecorView();
        RecyclerView list = sheet.findViewById(R.id.recyclerView);
        // An empty note's list holds one adapter item and no comment rows, and the title counts 0.
        await(() -> list.getAdapter().getItemCount() == 1, root);
        assertEquals("共 0 条评论", ((TextView) sheet.findViewById(R.id.commentTitle)).getText().toString());
        // Dismissing here lets the next sheet load fresh after the posts below.
        sheet.dismiss();

        CommentBean first = post("第一", "note6", null);
        post("回复第一", "note6", first.getId());
        post("第二", "note6", null);
        sheet = openSheet("note6");
        RecyclerView shown = sheet.findViewById(R.id.recyclerView);
        View sheetRoot = sheet.getWindow().getDecorView();
        await(() -> rows(shown).size() == 3, sheetRoot);
        // Newest top-level comment comes first, each followed by its replies: the second comment
        // posted last leads, then the first comment and its reply.
        assertEquals(List.of("第二", "第一", "回复第一"), rows(shown));
        assertEquals("共 3 条评论", ((TextView) sheet.findViewById(R.id.commentTitle)).getText().toString());

        // a like is counted by the server and shown on the row
        row(shown, "第二").findViewById(R.id.commentLikeIcon).performClick();
        // Index 2 of the server's list is the third post, the second top-level comment, so the
        // wait is for that entry to gain liked_by.
        await(() -> flow.server().commentsOf("note6").get(2).has("liked_by"), sheetRoot);
        JsonObject liked = flow.server().commentsOf("note6").get(2);
        assertEquals("user1", liked.getAsJsonArray("liked_by").get(0).getAsString());
        await(() -> "1".equals(((TextView) row(shown, "第二").findViewById(R.id.commentLikeCount)).getText().toString()), sheetRoot);

        // a tap on a comment opens the input as a reply to it; the posted reply joins its comment
        row(shown, "第一").performClick();
        Intent input = shadowOf(notePage).getNextStartedActivity();
        assertEquals(R10CommentActivity.class.getName(), input.getComponent().getClassName());
        assertEquals(first.getId(), input.getStringExtra("comment_id"));
        Activity page = StartFlow.open(input);
        ((RichEditTextPro) page.findViewById(R.id.mContentET)).setText("再回复");
        page.findViewById(R.id.mSendTV).performClick();
        // The reply reaches the still-open sheet without reopening it, placed after the earlier
        // reply to the same comment.
        await(() -> rows(shown).size() == 4, sheetRoot);
        assertEquals(List.of("第二", "第一", "回复第一", "再回复"), rows(shown));
        assertEquals("共 4 条评论", ((TextView) sheet.findViewById(R.id.commentTitle)).getText().toString());

        // a long press on one's own comment offers to delete it
        row(shown, "第二").performLongClick();
        // The long press shows an AlertDialog whose item 0 is the delete choice.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getListView().performItemClick(null, 0, 0);
        await(() -> rows(shown).size() == 3, sheetRoot);
        assertFalse(rows(shown).contains("第二"));
        // The server's list drops from four comments to three.
        assertEquals(3, flow.server().commentsOf("note6").size());
        assertEquals("共 3 条评论", ((TextView) sheet.findViewById(R.id.commentTitle)).getText().toString());

        // a comment's first reply comes with it; the rest come when its "more" row is tapped
        sheet.dismiss();
        // A fresh note keeps the reply paging apart from the comments above.
        CommentBean top = post("楼主", "note7", null);
        for (String reply : new String[] {"一", "二", "三"}) {
            post(reply, "note7", top.getId());
        }
        CommentDialog other = openSheet("note7");
        RecyclerView replies = other.findViewById(R.id.recyclerView);
        View otherRoot = other.getWindow().getDecorView();
        // Only the top comment and its first reply come as comment rows at first.
        await(() -> rows(replies).size() == 2, otherRoot);
        List<?> items = ((MultiTypeAdapter) replies.getAdapter()).getItems();
        // Item 2 is the more row, and its count of 2 is the replies not yet shown: three replies
        // minus the one listed.
        assertEquals(2, ((CommentTextItem) items.get(2)).getCount());
        // The view at position 2 is itself the TextView of the more row.
        TextView more = (TextView) shown(replies, 2);
        assertEquals("展开 2 条回复", more.getText().toString());
        more.performClick();
        await(() -> rows(replies).size() == 4, otherRoot);
        // After expanding, all three replies follow the top comment in the order they were posted.
        assertEquals(List.of("楼主", "一", "二", "三"), rows(replies));
    }
}
