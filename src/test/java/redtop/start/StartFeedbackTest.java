/*
 * Exercises the feedback screen after a full start: a seeded sign-in, the privacy agreement and
 * the splash's next screen, after which FeedBackActivity is opened directly. The test fakes a
 * GET_CONTENT result to pick an image, fills in the text and contact, commits, and reads back what
 * the stub server stored, comparing the image byte for byte. The static helpers work on the main
 * Looper: await checks a condition, then sleeps 20 ms and runs queued main-thread work, until the
 * condition holds or 20 seconds pass.
 */
package redtop.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.lorvodex.top.R;
import com.lorvodex.top.feedback.FeedBackActivity;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** After the start, the feedback screen sends its text, contact and a picked screenshot to the server. */
@RunWith(RobolectricTestRunner.class)
public class StartFeedbackTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void feedbackWithScreenshotReachesTheServer() throws Exception {
        Activity splash = flow.launch(StartFlow.SEED_ACCOUNT);
        flow.agreeToPrivacy();
        flow.awaitNextScreen();
        Activity page = StartFlow.open(new Intent(splash, FeedBackActivity.class));
        RecyclerView images = page.findViewById(R.id.feedBackImageList);
        // The list binds no children until the window is measured and laid out, so without this
        // getChildAt(0) below would return null.
        layout(page);
        assertEquals("only the add button at first", 1, images.getAdapter().getItemCount());

        // Blank text sends nothing.
        page.findViewById(R.id.feedBackCommit).performClick();
        idle();
        assertFalse(page.findViewById(R.id.feedBackCommit).isEnabled());

        // While the list holds only the add button, child 0 is that button, and its click starts
        // the picker for a result.
        images.getChildAt(0).performClick();
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File shot = new File(page.getCacheDir(), "shot.jpg");
        byte[] bytes = {1, 2, 3, 4, 5};
        Files.write(shot.toPath(), bytes);
        // Five known bytes go into a cache file whose file Uri is handed back as the picker's
        // result, so the upload can be compared with them afterwards.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        // Two items means the picked image sits next to the add button; polling is needed because
        // the image may load off the main thread.
        await(() -> images.getAdapter().getItemCount() == 2);

        ((EditText) page.findViewById(R.id.feedBackTextAreaContent)).setText("图片加载很慢");
        ((EditText) page.findViewById(R.id.feedBackContactContent)).setText("mail@redtop.test");
        idle();
        assertTrue(page.findViewById(R.id.feedBackCommit).isEnabled());
        // Sleeps past the commit button's throttle, because the blank-text tap above would
        // otherwise swallow this tap.
        Thread.sleep(500); // the commit button drops a second tap within its 200 ms throttle (room for a slow machine)
        page.findViewById(R.id.feedBackCommit).performClick();
        await(page::isFinishing);

        List<JsonObject> sent = flow.server().feedbacks();
        assertEquals(1, sent.size());
        JsonObject feedback = sent.get(0);
        assertEquals("user1", feedback.get("user_id").getAsString());
        assertEquals("图片加载很慢", feedback.get("question").getAsString());
        assertEquals("mail@redtop.test", feedback.get("contact").getAsString());
        assertEquals(1, feedback.getAsJsonArray("images").size());
        // The feedback names each image by an id under which the server keeps the upload; matching
        // those bytes to the written ones proves the picked file itself was sent.
        assertArrayEquals(bytes, flow.server().image(feedback.getAsJsonArray("images").get(0).getAsString()));
    }

    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            idle();
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
