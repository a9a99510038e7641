/*
 * Reports a note through ReportDetailActivity after the start as the seed account, then reads back
 * what the server received. ReportDetailActivity.start only records a start for result on the
 * splash, with request code 123. Each test waits for that record, builds the activity from its
 * intent and lays it out so the form's rows exist. The first test checks that an empty required
 * description sends nothing, then fills the description and delivers a picked image as a result
 * before confirming. The second test checks that a 205-character description is cut to 200.
 */
package redtop.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static redtop.start.StartFeedbackTest.await;
import static redtop.start.StartFeedbackTest.idle;
import static redtop.start.StartFeedbackTest.layout;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.lorvodex.top.R;
import com.lorvodex.top.entities.DislikeBean;
import com.lorvodex.top.report.activity.ReportDetailActivity;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** After the start, a note reported for a reason the server offers: the form is filled, an image picked, and the report reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class StartReportTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void noteReportWithImageReachesTheServer() throws Exception {
        Activity splash = flow.launch(StartFlow.SEED_ACCOUNT);
        flow.agreeToPrivacy();
        flow.awaitNextScreen();
        // The DislikeBean's first string becomes the page's title, as the asserts below show.
        ReportDetailActivity.start(splash, "note", "uuid1", "note1", new DislikeBean("广告", "不喜欢该笔记"));
        // A one-element array, so the wait's lambda can keep the result it found.
        ShadowActivity.IntentForResult[] opened = new ShadowActivity.IntentForResult[1];
        // The splash's own start of home comes first.
        await(() -> (opened[0] = shadowOf(splash).getNextStartedActivityForResult()) != null
                && opened[0].requestCode == 123);
        // The wait above already required request code 123, so these asserts name what was found.
        assertEquals(ReportDetailActivity.class.getName(), opened[0].intent.getComponent().getClassName());
        assertEquals(123, opened[0].requestCode);
        // Robolectric only records the start, so the activity is built from the recorded intent.
        ReportDetailActivity page = Robolectric.buildActivity(ReportDetailActivity.class, opened[0].intent).setup().get();
        assertEquals("广告", page.getTitle().toString());
        RecyclerView form = page.findViewById(R.id.reportRecycleView);
        // Without a layout pass the RecyclerView has no child rows to find.
        layout(page);
        // The reason offers three fields: row 1 holds the description and row 2 holds the images.
        assertEquals("the reason's three fields", 3, form.getChildCount());

        // The required description is empty: nothing is sent.
        page.findViewById(R.id.reportConfirm).performClick();
        idle();
        // Confirming with the required description empty sends nothing and leaves the page open.
        assertTrue(flow.server().reports().isEmpty());
        assertFalse(page.isFinishing());

        ((EditText) form.getChildAt(1).findViewById(R.id.reportItemContent)).setText("虚假广告");
        // The add-image button starts a picker for result, which is read back from the page's
        // shadow.
        form.getChildAt(2).findViewById(R.id.reportImageAdd).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        // Three known bytes are written to a file in the cache dir, so the upload can be compared
        // byte for byte.
        File shot = new File(page.getCacheDir(), "evidence.jpg");
        byte[] bytes = {9, 8, 7};
        Files.write(shot.toPath(), bytes);
        // Delivers the file's Uri as the picker's RESULT_OK answer to the request the page made.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        layout(page);
        // The first image slot shows once the pick is accepted.
        assertTrue(form.getChildAt(2).findViewById(R.id.reportImage1).isShown());

        page.findViewById(R.id.reportConfirm).performClick();
        await(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The page finishes with RESULT_OK, and its result intent carries is_Success set to true.
        assertTrue(shadowOf(page).getResultIntent().getBooleanExtra("is_Success", false));
        List<JsonObject> reports = flow.server().reports();
        assertEquals(1, reports.size());
        JsonObject report = reports.get(0);
        assertEquals("note1", report.get("target_id").getAsString());
        // The server records the reason as "ad" for the "广告" reason given to start.
        assertEquals("ad", report.get("reason").getAsString());
        JsonObject content = report.getAsJsonObject("content");
        assertEquals("虚假广告", content.getAsJsonArray("desc").get(0).getAsString());
        // The report's image entry is a key into the server's uploads, and those hold exactly the
        // bytes that were written.
        assertArrayEquals(bytes, flow.server().image(content.getAsJsonArray("images").get(0).getAsString()));
    }

    @Test
    public void anOverlongDescriptionIsSentCutTo200() throws Exception {
        Activity splash = flow.launch(StartFlow.SEED_ACCOUNT);
        flow.agreeToPrivacy();
        flow.awaitNextScreen();
        ReportDetailActivity.start(splash, "note", "uuid1", "note1", new DislikeBean("广告", "不喜欢该笔记"));
        ShadowActivity.IntentForResult[] opened = new ShadowActivity.IntentForResult[1];
        // Waits for the report start with request code 123, as in the first test, since the
        // splash's own start of home comes first.
        await(() -> (opened[0] = shadowOf(splash).getNextStartedActivityForResult()) != null
                && opened[0].requestCode == 123);
        ReportDetailActivity page = Robolectric.buildActivity(ReportDetailActivity.class, opened[0].intent).setup().get();
        RecyclerView form = page.findViewById(R.id.reportRecycleView);
        layout(page);

        // 205 characters pasted at once: the field keeps the first 200, and so does the report.
        String text = "虚假广告".repeat(51) + "虚";
        ((EditText) form.getChildAt(1).findViewById(R.id.reportItemContent)).setText(text);
        // No image is added, so only the description is sent.
        page.findViewById(R.id.reportConfirm).performClick();
        await(page::isFinishing);
        JsonObject content = flow.server().reports().get(0).getAsJsonObject("content");
        // The text is 4 × 51 + 1 = 205 characters. substring(0, 200) keeps the first 50 repeats,
        // which is what the report must carry.
        assertEquals(text.substring(0, 200), content.getAsJsonArray("desc").get(0).getAsString());
    }
}
