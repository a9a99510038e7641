/*
 * Opens note3 through its image_note route after a seeded start and checks the note page against
 * the stub server. The page must show the note's title, author and counts, and like, collect,
 * follow, comments, report, 'not interested' and the author avatar must change the server's store
 * or the page. Each test runs the whole start again through openNote, which waits for the three
 * images to bind. The page helpers share one cycle: idle runs the main Looper and then lays the
 * window out at 1080 by 1920 so lists bind their children. await repeats that every 20 ms and
 * asserts the condition at the end. find returns the first view, depth first, whose text equals
 * the given one.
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
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.notedetail.comment.CommentDialog;
import com.google.gson.JsonObject;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.top.input.comment.R10CommentActivity;
import com.telnono.notedetail.R;
import com.telnono.notedetail.report.activity.ReportActivityV2;
import com.telnono.notedetail.v2.NoteDetailActivity;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** After the start, an image note's link opens its image page: its images, title and counts from the server; like, collect, follow, report and 'not interested' reach the server. */
@RunWith(RobolectricTestRunner.class)
public class StartImageNoteTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    /**
     * Layout is part of idling because RecyclerView children, and the views found by find, exist
     * only after measure and layout.
     */
    private static void idle(Activity page) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = page.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static void await(Activity page, BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of a 20 ms sleep, about ten seconds plus idle time; a condition still
        // false then fails the assertTrue below instead of throwing a timeout.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle(page);
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Opens note3 (by author1, three images) through its link, signed in as the seed account. */
    private Activity openNote() throws Exception {
        return openNote("explore_feed");
    }

    private Activity openNote(String source) throws Exception {
        Activity splash = flow.launch(StartFlow.SEED_ACCOUNT);
        flow.agreeToPrivacy();
        flow.awaitNextScreen();
        // open reports whether the route resolved, and the Intent it started is read from the
        // splash's shadow.
        assertTrue(Routers.build("redtop://image_note?noteId=note3&source=" + source).open(splash));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NoteDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity page = StartFlow.open(next);
        RecyclerView images = page.findViewById(R.id.imageListView);
        // The adapter can be null until the page has its data, and 3 is note3's image count.
        await(page, () -> images.getAdapter() != null && images.getAdapter().getItemCount() == 3);
        return page;
    }

    /** Taps the share panel's entry of the given name, the panel opened by the title bar's more button. */
    private static void tapPanelEntry(Activity page, String name) throws InterruptedException {
        page.findViewById(R.id.titleBarMore).performClick();
        idle(page);
        Dialog panel = ShadowDialog.getLatestDialog();
        View[] entry = new View[1];
        // The lambda assigns into a one-element array so that the found entry is still at hand
        // once await returns.
        await(page, () -> (entry[0] = find(panel.getWindow().getDecorView(), name)) != null);
        entry[0].performClick();
        idle(page);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            // A matching label whose parent has a click listener yields the parent, since taps on
            // panel entries and reasons go to the clickable container rather than the text.
            return view.getParent() instanceof ViewGroup && ((View) view.getParent()).hasOnClickListeners()
                    ? (View) view.getParent() : view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theImagePageShowsTheNoteAndItsLikeCollectAndFollowReachTheServer() throws Exception {
        Activity page = openNote();
        assertEquals("窗台上的月季", text(page, R.id.noteTopic));
        assertEquals("花间", text(page, R.id.titleBarUserName));
        assertEquals("256", text(page, R.id.engageLikeView));

        page.findViewById(R.id.engageLikeView).performClick();
        // The server's copy of note3 must move from the shown 256 likes to 257 before the page's
        // count is checked.
        await(page, () -> flow.server().notes().stream()
                .anyMatch(n -> n.get("id").getAsString().equals("note3") && n.get("liked_count").getAsInt() == 257));
        assertEquals("257", text(page, R.id.engageLikeView));

        page.findViewById(R.id.engageCollectView).performClick();
        await(page, () -> flow.server().collected("user1", "note3"));
        // The collect count shows 1 only after the server has the collection, hence a second wait
        // rather than an assertion.
        await(page, () -> "1".equals(text(page, R.id.engageCollectView)));

        page.findViewById(R.id.titleBarFollow).performClick();
        await(page, () -> flow.server().follows("user1").contains("author1"));
        // Following updates the button text only after the server has the follow, so this waits as
        // well.
        await(page, () -> "已关注".equals(text(page, R.id.titleBarFollow)));
    }

    /**
     * The engage bar's comment button and the count under the note open the note's comment sheet; a comment sent
     * from the sheet's input and one deleted in the sheet show on both at once; its share button opens the share panel.
     */
    @Test
    public void theEngageBarAndTheCommentCountOpenTheCommentSheetAndTheSharePanel() throws Exception {
        Activity page = openNote();
        // The comment button is expected to open the comment sheet as the newest dialog.
        page.findViewById(R.id.engageCommentView).performClick();
        idle(page);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof CommentDialog && sheet.isShowing());
        TextView title = sheet.findViewById(R.id.commentTitle);

        // The sheet's input entry starts a separate comment activity, and the comment is typed and
        // sent from that activity.
        sheet.findViewById(R.id.mirrorComment).performClick();
        Intent input = shadowOf(page).getNextStartedActivity();
        assertEquals(R10CommentActivity.class.getName(), input.getComponent().getClassName());
        Activity inputPage = StartFlow.open(input);
        ((TextView) inputPage.findViewById(R.id.mContentET)).setText("好看");
        inputPage.findViewById(R.id.mSendTV).performClick();
        // Both must hold in one wait: the input page finishes and the sheet's title, taken before
        // sending, shows the new count.
        await(page, () -> inputPage.isFinishing() && "共 1 条评论".equals(title.getText().toString()));
        RecyclerView comments = page.findViewById(R.id.noteCommentView);
        assertEquals("1", text(page, R.id.engageCommentView));
        // The comment count under the note lives in the page's own comment list, so it updates
        // apart from the sheet's title.
        await(page, () -> find(comments, "共 1 条评论") != null);

        RecyclerView list = sheet.findViewById(R.id.recyclerView);
        // Long-pressing the first comment opens a list dialog; item 0 is the action this test uses
        // to remove the comment, after which both counts drop to 0.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        await(page, () -> "共 0 条评论".equals(title.getText().toString()));
        // With no comments, the engage button shows its label instead of a number.
        assertEquals("评论", text(page, R.id.engageCommentView));
        await(page, () -> find(comments, "共 0 条评论") != null);
        sheet.dismiss();
        // After dismissing the sheet, the first row of the page's comment list must open a new
        // CommentDialog, told apart from the old sheet by identity.
        comments.getChildAt(0).performClick();
        idle(page);
        assertTrue(ShadowDialog.getLatestDialog() != sheet && ShadowDialog.getLatestDialog() instanceof CommentDialog);

        page.findViewById(R.id.engageShareView).performClick();
        idle(page);
        Dialog panel = ShadowDialog.getLatestDialog();
        // Finding the report entry proves that the share button opened the share panel.
        await(page, () -> find(panel.getWindow().getDecorView(), "举报") != null);
    }

    @Test
    public void theMoreButtonsReportHandsTheReasonToTheServer() throws Exception {
        Activity page = openNote();
        tapPanelEntry(page, "举报");
        Intent report = shadowOf(page).getNextStartedActivity();
        assertEquals(ReportActivityV2.class.getName(), report.getComponent().getClassName());
        assertEquals("note3", report.getStringExtra("id"));
        Activity reasons = StartFlow.open(report);
        StartFlow.awaitText(reasons, "垃圾信息");
        View[] spam = new View[1];
        // awaitText only proves that the reason is shown, while find also returns the clickable
        // container that takes the tap.
        await(reasons, () -> (spam[0] = find(reasons.getWindow().getDecorView(), "垃圾信息")) != null);
        spam[0].performClick();
        await(reasons, () -> flow.server().reports().size() == 1);
        JsonObject sent = flow.server().reports().get(0);
        assertEquals("note3", sent.get("target_id").getAsString());
        assertEquals("spam", sent.get("reason").getAsString());
        // Once the report is sent, the reasons page finishes.
        await(reasons, reasons::isFinishing);
    }

    @Test
    public void notInterestedAsksTheReasonAndTheServerKeepsIt() throws Exception {
        Activity page = openNote();
        // Holds the newest dialog before the tap, so the check below can tell a newly shown
        // reasons dialog from it.
        Dialog panel = ShadowDialog.getLatestDialog();
        tapPanelEntry(page, "不感兴趣");
        Dialog reasons = ShadowDialog.getLatestDialog();
        View[] author = new View[1];
        await(page, () -> reasons != panel
                && (author[0] = find(reasons.getWindow().getDecorView(), "不想看这个作者")) != null);
        // The list is empty before the tap, so whatever the server holds afterwards comes from
        // this one click.
        assertTrue(flow.server().dislikes("user1").isEmpty());
        author[0].performClick();
        await(page, () -> flow.server().dislikes("user1").equals(List.of("note3")));
        // The server keeps the reason code it received for the author choice, and this test
        // expects it to be 2.
        assertEquals("2", flow.server().dislikeReason("user1", "note3"));
        await(page, () -> !reasons.isShowing());
    }

    @Test
    public void theAuthorOfANoteOpenedFromTheirPostedNotesTakesThePageBackToTheirProfile() throws Exception {
        // With the posted source, tapping the avatar finishes the page instead of opening a
        // profile.
        Activity page = openNote("posted");
        page.findViewById(R.id.titleBarAvatar).performClick();
        idle(page);
        assertTrue(page.isFinishing());
    }

    @Test
    public void theAuthorOpensTheirProfileInTheDrawerAndItsBackClosesIt() throws Exception {
        Activity page = openNote();
        page.findViewById(R.id.titleBarAvatar).performClick();
        ViewGroup drawer = page.findViewById(R.id.videoFeedProfile);
        // The drawer fills its profile from the server, so this waits until the author's name
        // appears in it.
        await(page, () -> drawer.findViewById(R.id.profileUserName) != null
                && "花间".equals(((TextView) drawer.findViewById(R.id.profileUserName)).getText().toString()));
        View profile = drawer.getChildAt(0);
        assertEquals(View.VISIBLE, profile.getVisibility());
        drawer.findViewById(R.id.actionLeftBtn).performClick();
        // The profile's back button only hides the drawer's profile, and the note page stays open.
        await(page, () -> profile.getVisibility() != View.VISIBLE);
        assertFalse(page.isFinishing());
    }
}
