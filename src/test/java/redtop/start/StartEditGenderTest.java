/*
 * Opens the gender sheet from the edit page, picks the second gender button, flips the visibility
 * switch and saves. The server's gender entry must then hold value "1" and visible 1. After the
 * sheet's result is handed back, the edit page must show "Female", the label for that value.
 */
package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.google.gson.JsonObject;
import com.lorvodex.top.R;
import com.lorvodex.top.profile.edit.editgender.EditGenderActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The edit page's gender row saves the chosen gender and its visibility; the page then shows it. */
@RunWith(RobolectricTestRunner.class)
public class StartEditGenderTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void genderRowSavesTheChoice() throws Exception {
        Activity edit = StartEditProfileTest.openEditPage(flow);
        ShadowActivity.IntentForResult opened = StartEditProfileTest.tapRow(edit, "Gender", EditGenderActivity.class);
        Activity sheet = StartFlow.open(opened.intent);
        // Save stays disabled until a gender is picked.
        assertFalse("nothing chosen yet", sheet.findViewById(R.id.editRightSaveView).isEnabled());

        // The second button maps to the stored value "1".
        sheet.findViewById(R.id.secondGenderButton).performClick();
        StartFeedbackTest.idle();
        // Flipping the switch once from its starting state gives visible 1 on the server.
        sheet.findViewById(R.id.genderVisibilitySwitch).performClick();
        StartFeedbackTest.idle();
        assertTrue(sheet.findViewById(R.id.editRightSaveView).isEnabled());
        sheet.findViewById(R.id.editRightSaveView).performClick();
        StartFeedbackTest.await(sheet::isFinishing);

        JsonObject gender = flow.server().profileOf("user1").getAsJsonObject("gender");
        assertEquals("1", gender.get("value").getAsString());
        assertEquals(1, gender.get("visible").getAsInt());
        // The edit page refreshes its gender row only after this result hand-off.
        shadowOf(edit).receiveResult(opened.intent, shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
        StartFlow.awaitText(edit, "Female");
    }
}
