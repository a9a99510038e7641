/*
 * Opens the birthday sheet from the edit page and turns the year, month and day wheels to a date.
 * Save stays disabled until a date is chosen. After the save the server must hold the date as
 * year-month-day, and the edit page, given the sheet's result by hand, must show it.
 */
package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.contrarywind.view.WheelView;
import com.lorvodex.top.R;
import com.lorvodex.top.profile.edit.editbirthday.EditNewBirthDayActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The edit page's birthday row saves the date the wheels are turned to; the page then shows it. */
@RunWith(RobolectricTestRunner.class)
public class StartEditBirthdayTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void birthdayRowSavesTheDate() throws Exception {
        Activity edit = StartEditProfileTest.openEditPage(flow);
        ShadowActivity.IntentForResult opened = StartEditProfileTest.tapRow(edit, "Birthday", EditNewBirthDayActivity.class);
        Activity sheet = StartFlow.open(opened.intent);
        // No date has been picked yet, so there is nothing to save.
        assertFalse(sheet.findViewById(R.id.editRightSaveView).isEnabled());

        // The wheels run from 1949: turn them to 1990-05-20.
        ((WheelView) sheet.findViewById(R.id.year)).setCurrentItem(1990 - 1949);
        ((WheelView) sheet.findViewById(R.id.month)).setCurrentItem(4);
        WheelView day = sheet.findViewById(R.id.day);
        // Wheel items count from zero. Year index 1990 - 1949 = 41 is 1990, month index 4 is May,
        // and day index 19 is the 20th, giving 1990-05-20.
        day.setCurrentItem(19);
        // Fires the day wheel's selection by hand, so the sheet takes up the chosen date; save is
        // checked as enabled only after this.
        day.onItemSelected();
        StartFeedbackTest.idle();
        assertTrue(sheet.findViewById(R.id.editRightSaveView).isEnabled());
        sheet.findViewById(R.id.editRightSaveView).performClick();
        StartFeedbackTest.await(sheet::isFinishing);

        // The date is stored zero-padded as 1990-05-20.
        assertEquals("1990-05-20",
                flow.server().profileOf("user1").getAsJsonObject("birthday").get("value").getAsString());
        shadowOf(edit).receiveResult(opened.intent, shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
        StartFlow.awaitText(edit, "1990-05-20");
    }
}
