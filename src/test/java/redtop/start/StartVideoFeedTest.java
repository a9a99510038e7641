package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.config5.ItemAction;
import app.entities2.NoteItem;
import app.share.ShareContent;
import app.share.ShareDispatcher;
import app.share.SharePlatform;
import app.social.core.share.ShareWebpage;
import com.drakeet.multitype.MultiTypeAdapter;
import com.telnono.notedetail.R;
import app.video.widget.di.VideoPlayerView;
import com.lorvodex.android.xhscomm.router.Routers;
import com.telnono.notedetail.v2.NoteDetailActivity;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.notedetail.comment.CommentDialog;
import com.lorvodex.top.input.comment.R10CommentActivity;
import com.lorvodex.top.ui.richtext.RichEditTextPro;
import notedetail.comment.ui.model.CommentModelProvider;
import com.telnono.notedetail.content.video.progress.VideoSeekBar;
import java.time.Duration;
import org.junit.After;
import spider.data.platform.tracker.SpiderTopModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** After the start, a video note's link opens the note page's video feed, whose first card plays the note's video from the server. */
@RunWith(RobolectricTestRunner.class)
public class StartVideoFeedTest {
    /**
     * The URL the first card of note6's feed must play; openFeed builds the same form of URL from
     * the note id.
     */
    private static final String VIDEO = "https://video.redtop.test/note6.mp4";
    private final StartFlow flow = new StartFlow();
    /**
     * Set by openFeed and read by idle and the tests; null until openFeed runs.
     */
    private Activity page;

    @After
    public void stopServer() {
        flow.stop();
    }

    /**
     * Depth-first search that returns the first VideoPlayerView met, children in index order, or
     * null if there is none. A card that holds its player in a nested layout is still found.
     */
    private static VideoPlayerView playerOf(View view) {
        if (view instanceof VideoPlayerView) {
            return (VideoPlayerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                VideoPlayerView player = playerOf(((ViewGroup) view).getChildAt(i));
                if (player != null) {
                    return player;
                }
            }
        }
        return null;
    }

    /** Opens the note's video feed from the start and waits for its first card's player to get a video (of the given length). */
    private VideoPlayerView openFeed(String account, String note, int millis) throws Exception {
        Activity splash = flow.launch(account);
        flow.agreeToPrivacy();
        flow.awaitNextScreen();
        // ShadowMediaPlayer needs media info for a source before the player can use it; millis
        // becomes the duration, e.g. 15_000 gives a 15 s video.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://video.redtop.test/" + note + ".mp4"),
                new ShadowMediaPlayer.MediaInfo(millis, 0));
        // The route must resolve, and the started intent must name NoteDetailActivity.
        assertTrue(Routers.build("redtop://video_feed?noteId=" + note + "&source=video_feed").open(splash));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NoteDetailActivity.class.getName(), next.getComponent().getClassName());
        page = StartFlow.open(next);
        VideoPlayerView player = null;
        long deadline = System.currentTimeMillis() + 20_000;
        // Polls for up to 20 s. If no player gets a source in that time, the last result is
        // returned, possibly null, and the caller's checks fail.
        while (System.currentTimeMillis() < deadline) {
            idle();
            player = playerOf(page.getWindow().getDecorView());
            if (player != null && player.getPlayer() != null && player.getPlayer().getDataSource() != null) {
                break;
            }
            Thread.sleep(20);
        }
        return player;
    }

    /**
     * Runs the main looper's queued tasks, then measures and lays out the decor view at exactly
     * 1080×1920, so the RecyclerViews bind and position their cards before the test reads them.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        View root = page.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    @Test
    public void theVideoFeedLinkPlaysTheNotesVideoInItsFirstCard() throws Exception {
        // note7 is the feed's next card; registering its 32 s length up front lets its player
        // prepare when the slide reaches it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://video.redtop.test/note7.mp4"),
                new ShadowMediaPlayer.MediaInfo(32_000, 0));
        VideoPlayerView player = openFeed(null, "note6", 15_000);
        assertEquals(VIDEO, player.getPlayer().getDataSource().getUri().toString());
        // the list starts the card it shows first
        for (int i = 0; i < 50 && !player.getPlayer().isPlaying(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(player.getPlayer().isPlaying());
        // under 30 s the card shows no seek bar
        assertEquals(View.GONE, ((View) player.getParent()).findViewById(R.id.videoSeekBar2).getVisibility());

        // the next card (note7) is laid out and waits; a slide that settles on it plays it and pauses the first
        RecyclerView list = page.findViewById(R.id.videoFeedList);
        // The second card is already bound, but paused, before the slide.
        assertFalse(playerOf(list.findViewHolderForAdapterPosition(1).itemView).getPlayer().isPlaying());
        list.smoothScrollToPosition(1);
        VideoPlayerView next = null;
        for (int i = 0; i < 50 && (next == null || !next.getPlayer().isPlaying()); i++) {
            // idleFor advances the main looper 100 ms so the smooth scroll's frames run. Card 1 is
            // looked up again on each pass, since its holder may change during the scroll.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            idle();
            RecyclerView.ViewHolder card = list.findViewHolderForAdapterPosition(1);
            next = card == null ? null : playerOf(card.itemView);
        }
        assertEquals("https://video.redtop.test/note7.mp4", next.getPlayer().getDataSource().getUri().toString());
        assertTrue(next.getPlayer().isPlaying());
        // Settling on the second card must have paused the first.
        assertFalse(player.getPlayer().isPlaying());
    }

    @Test
    public void aDoubleTapOnASignedInCardLikesItsNoteOnce() throws Exception {
        openFeed(StartFlow.SEED_ACCOUNT, "note6", 15_000);
        RecyclerView list = page.findViewById(R.id.videoFeedList);
        MultiTypeAdapter adapter = (MultiTypeAdapter) list.getAdapter();
        NoteItem note = (NoteItem) adapter.getItems().get(0);
        int likes = note.getLikedCount();
        // Two double taps: the first likes the note, and the second must not like it again. After
        // each tap the loop waits up to 10 s for the item to read liked, so after the second tap
        // it ends at once.
        for (int tap = 0; tap < 2; tap++) {
            // The double tap is sent as the change payload ItemAction.DOUBLE_CLICKS on item 0, not
            // as touch events.
            adapter.notifyItemChanged(0, ItemAction.DOUBLE_CLICKS);
            idle();
            long deadline = System.currentTimeMillis() + 10_000;
            while (!((NoteItem) adapter.getItems().get(0)).getLiked() && System.currentTimeMillis() < deadline) {
                idle();
                Thread.sleep(20);
            }
        }
        // a second like would come back from the server within this time
        for (int i = 0; i < 50; i++) {
            idle();
            Thread.sleep(20);
        }
        NoteItem liked = (NoteItem) adapter.getItems().get(0);
        assertTrue(liked.getLiked());
        // Exactly one like more than before, e.g. 42 becomes 43.
        assertEquals(likes + 1, liked.getLikedCount());
    }

    /** note7 lasts 32 s, long enough for a seek bar: on its feed's first card the bar follows the playing video, and a drag seeks it. */
    @Test
    public void theFirstCardsSeekBarFollowsItsVideoAndADragSeeksIt() throws Exception {
        openFeed(null, "note7", 32_000);
        RecyclerView list = page.findViewById(R.id.videoFeedList);
        MultiTypeAdapter adapter = (MultiTypeAdapter) list.getAdapter();
        // The opened note is not taken to be at position 0; the loop scans the items until the id
        // is note7.
        int first = 0;
        while (!((NoteItem) adapter.getItems().get(first)).getId().equals("note7")) {
            first++;
        }
        View card = list.findViewHolderForAdapterPosition(first).itemView;
        VideoPlayerView player = playerOf(card);
        VideoSeekBar bar = card.findViewById(R.id.videoSeekBar2);
        assertEquals(View.VISIBLE, bar.getVisibility());

        // the list has started the card's video itself
        for (int i = 0; i < 20 && bar.getProgress() == 0; i++) {
            idle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // Progress is driven on a looper thread named VideoProgress, so each pass advances the
            // main looper 500 ms and then idles that looper too, until the bar leaves 0 or 20
            // passes end.
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper.getThread().getName().equals("VideoProgress")) {
                    shadowOf(looper).idle();
                }
            }
        }
        long position = player.getPlayer().getCurrentPosition();
        // The bar's range is treated as 0..1000 over the 32 s video: at position 16_000 ms the
        // bound is 16_000 * 1000 / 32_000 + 1 = 501, where the +1 allows for integer rounding.
        assertTrue(bar.getProgress() > 0 && bar.getProgress() <= position * 1000 / 32_000 + 1);

        // The listener is taken from Robolectric's shadow and called directly, start then stop, as
        // a drag would.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        // 750 of 1000 is three quarters of 32 s, that is 24_000 ms, hence the bound below.
        bar.setProgress(750);
        drag.onStopTrackingTouch(bar);
        idle();
        assertTrue(player.getPlayer().getCurrentPosition() >= 24_000);
    }

    /** The first card's engage bar shows the note's likes; its like button likes the note on the server. */
    @Test
    public void theCardsLikeButtonLikesItsNote() throws Exception {
        openFeed(StartFlow.SEED_ACCOUNT, "note6", 15_000);
        RecyclerView list = page.findViewById(R.id.videoFeedList);
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        TextView likes = card.findViewById(R.id.likeCount);
        // Counts show with the suffix 赞; note6 starts at 42 likes.
        assertEquals("42赞", likes.getText().toString());
        card.findViewById(R.id.likeLayout).performClick();
        // Polls up to 500 × 20 ms, looking the holder and view up afresh on each pass in case the
        // card is rebound.
        for (int i = 0; i < 500 && !"43赞".equals(((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.likeCount)).getText().toString()); i++) {
            idle();
            Thread.sleep(20);
        }
        assertEquals("43赞", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.likeCount)).getText().toString());
        // The server's record for note6 must also read 43.
        assertTrue(flow.server().notes().stream().anyMatch(n -> n.get("id").getAsString().equals("note6")
                && n.get("liked_count").getAsInt() == 43));
    }

    /** The first card's comment count, once it reads the text or after waiting for it. */
    private String awaitCommentCount(RecyclerView list, String text) throws InterruptedException {
        // Returns the text read after the wait whether or not it matched, so the caller's
        // assertEquals shows the actual count on failure.
        for (int i = 0; i < 500 && !text.equals(((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.commentCount)).getText().toString()); i++) {
            idle();
            Thread.sleep(20);
        }
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.commentCount)).getText().toString();
    }

    /** Two comments sent through the first card's comment input are counted on the card; one deleted in its comment sheet is taken off. */
    @Test
    public void theCardsCommentCountFollowsItsInputAndItsSheet() throws Exception {
        openFeed(StartFlow.SEED_ACCOUNT, "note6", 15_000);
        RecyclerView list = page.findViewById(R.id.videoFeedList);
        for (String text : new String[] {"第一", "第二"}) {
            // Each send goes through R10CommentActivity, started from the card's input; the inner
            // loop waits until sending finishes that activity.
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.commentInput).performClick();
            idle();
            Intent next = shadowOf(page).getNextStartedActivity();
            assertEquals(R10CommentActivity.class.getName(), next.getComponent().getClassName());
            Activity input = StartFlow.open(next);
            ((RichEditTextPro) input.findViewById(R.id.mContentET)).setText(text);
            input.findViewById(R.id.mSendTV).performClick();
            for (int i = 0; i < 500 && !input.isFinishing(); i++) {
                idle();
                Thread.sleep(20);
            }
        }
        assertEquals("2评论", awaitCommentCount(list, "2评论"));

        // a long press on one of the two in the card's comment sheet deletes it
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.commentLayout).performClick();
        idle();
        // The comment sheet is the latest dialog, a CommentDialog.
        CommentDialog sheet = (CommentDialog) ShadowDialog.getLatestDialog();
        RecyclerView comments = sheet.findViewById(R.id.recyclerView);
        View root = sheet.getWindow().getDecorView();
        // The sheet's window is laid out by hand, with height AT_MOST 1920, until the first item
        // is a CommentModelProvider with a bound holder, so what gets long-pressed is a comment
        // row and not another kind of item.
        for (int i = 0; i < 500 && (comments.findViewHolderForAdapterPosition(0) == null
                || !(((MultiTypeAdapter) comments.getAdapter()).getItems().get(0) instanceof CommentModelProvider)); i++) {
            idle();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, 1080, root.getMeasuredHeight());
            Thread.sleep(20);
        }
        // The long press opens an AlertDialog of actions, and clicking its first list item deletes
        // the comment.
        comments.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        assertEquals("1评论", awaitCommentCount(list, "1评论"));
        // The server keeps only one comment for note6.
        assertEquals(1, flow.server().commentsOf("note6").size());
    }

    /** The first card's share button opens the share panel; a platform chosen there gets the note's link. */
    @Test
    public void theCardsShareButtonSharesItsNote() throws Exception {
        openFeed(StartFlow.SEED_ACCOUNT, "note6", 15_000);
        RecyclerView list = page.findViewById(R.id.videoFeedList);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.shareLayout).performClick();
        idle();
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        panel.layout(0, 0, 1080, panel.getMeasuredHeight());
        // dispatched holds (platform, content) pairs. Its size is taken before the panel's second
        // row is tapped, so only the new entry is read.
        int sent = ShareDispatcher.dispatched.size();
        ((RecyclerView) panel.findViewById(R.id.shareList)).findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals(sent + 1, ShareDispatcher.dispatched.size());
        kotlin.Pair<SharePlatform, ShareContent> shared = ShareDispatcher.dispatched.get(sent);
        // The second row of the panel is SharePlatform.WEIXIN_TIMELINE.
        assertEquals(SharePlatform.WEIXIN_TIMELINE, shared.getFirst());
        // The shared webpage's link is the note id under the discovery/item path.
        assertEquals("https://www.redtop.test/discovery/item/note6",
                ((ShareWebpage) shared.getSecond().getWebContent().getHandler()).getLink());
    }

    /** The first card's author row follows its author on the server, and then each card of the author hides its follow button. */
    @Test
    public void theCardsFollowButtonFollowsItsAuthor() throws Exception {
        openFeed(StartFlow.SEED_ACCOUNT, "note6", 15_000);
        RecyclerView list = page.findViewById(R.id.videoFeedList);
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("@茶语", ((TextView) card.findViewById(R.id.userName)).getText().toString());
        card.findViewById(R.id.followStatus).performClick();
        // flow.server().follows("user1") must come to contain author3, the author shown as @茶语.
        for (int i = 0; i < 500 && !flow.server().follows("user1").contains("author3"); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(flow.server().follows("user1").contains("author3"));
        // the author's other card (note7) shows the follow too
        for (int i = 0; i < 500 && (list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.followStatus)
                .getVisibility() == View.VISIBLE || list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.followStatus).getVisibility() == View.VISIBLE); i++) {
            idle();
            Thread.sleep(20);
        }
        // Both cards' follow buttons must end GONE; position 1 hiding its button shows the follow
        // reaches cards other than the one tapped.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.followStatus).getVisibility());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.followStatus).getVisibility());
    }

    /** The first card's video, once it plays, is reported to the server, which counts the note's plays, and to the tracker. */
    @Test
    public void theFirstCardsPlayIsCountedOnTheServer() throws Exception {
        VideoPlayerView player = openFeed(null, "note6", 15_000);
        // The server's note record has play_count only after a play is reported; the loop waits
        // for the field, and then its value must be 1.
        for (int i = 0; i < 500 && !flow.server().notes().stream().anyMatch(n -> n.get("id").getAsString().equals("note6")
                && n.has("play_count")); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(player.getPlayer().isPlaying());
        assertTrue(flow.server().notes().stream().anyMatch(n -> n.get("id").getAsString().equals("note6")
                && n.get("play_count").getAsInt() == 1));
        // the tracker's video start event for the note reaches the server too
        boolean started = false;
        for (int i = 0; i < 500 && !started; i++) {
            // Tracker records are raw protobuf bytes. Each pass parses every record and sets
            // started once one has action video_start on note6.
            for (byte[] record : flow.server().trackerRecords()) {
                SpiderTopModel.SpiderTop.Builder top = SpiderTopModel.SpiderTop.parseFrom(record).toBuilder();
                started |= top.getEvent().toBuilder().getAction() == SpiderTopModel.NormalizedAction.video_start
                        && top.getNoteTarget().toBuilder().getNoteId().equals("note6");
            }
            idle();
            Thread.sleep(20);
        }
        assertTrue(started);
    }
}
