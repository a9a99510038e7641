package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import app.video.widget.di.VideoPlayerView;
import com.lorvodex.android.xhscomm.router.Routers;
import com.telnono.notedetail.v2.NoteDetailActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** After the start, a video note's link opens the note page's video feed, whose first card plays the note's video from the server. */
@RunWith(RobolectricTestRunner.class)
public class StartVideoFeedTest {
    private static final String VIDEO = "https://video.redtop.test/note6.mp4";
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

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

    @Test
    public void theVideoFeedLinkPlaysTheNotesVideoInItsFirstCard() throws Exception {
        Activity splash = flow.launch(null);
        flow.agreeToPrivacy();
        flow.awaitNextScreen();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(15_000, 0));
        assertTrue(Routers.build("redtop://video_feed?noteId=note6&source=video_feed").open(splash));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NoteDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity page = StartFlow.open(next);

        VideoPlayerView player = null;
        long deadline = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            View root = page.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            player = playerOf(root);
            if (player != null && player.getPlayer() != null && player.getPlayer().getDataSource() != null) {
                break;
            }
            Thread.sleep(20);
        }
        assertEquals(VIDEO, player.getPlayer().getDataSource().getUri().toString());
    }
}
