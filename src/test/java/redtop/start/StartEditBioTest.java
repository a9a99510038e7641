/*
 * Opens the bio sheet from the edit page, types a bio padded with spaces, saves it and waits for
 * the sheet to finish. The server must hold the trimmed bio. The sheet's result is then handed
 * back by hand, and the edit page shows the new text.
 */
package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import com.lorvodex.top.R;
import com.lorvodex.top.profile.edit.editdescription.EditDescriptionActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The edit page's bio row saves the trimmed bio; the page then shows it. */
@RunWith(RobolectricTestRunner.class)
public class StartEditBioTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void bioRowSavesTheBio() throws Exception {
        Activity edit = StartEditProfileTest.openEditPage(flow);
        ShadowActivity.IntentForResult opened = StartEditProfileTest.tapRow(edit, "Bio", EditDescriptionActivity.class);
        Activity sheet = StartFlow.open(opened.intent);
        ((EditText) sheet.findViewById(R.id.editDescEditTv)).setText("  爱钓鱼，也爱花  ");
        // Lets the text change reach the sheet before save is tapped.
        StartFeedbackTest.idle();
        sheet.findViewById(R.id.editRightSaveView).performClick();
        StartFeedbackTest.await(sheet::isFinishing);
        assertEquals("爱钓鱼，也爱花",
                flow.server().profileOf("user1").getAsJsonObject("desc").get("value").getAsString());
        // Without this hand-off the edit page would never learn of the change and keep showing the
        // old bio.
        shadowOf(edit).receiveResult(opened.intent, shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
        StartFlow.awaitText(edit, "爱钓鱼，也爱花");
    }
}
