package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import androidx.test.platform.app.InstrumentationRegistry;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.top.R;
import com.lorvodex.top.profile.edit.editnickname.EditNewNameActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The edit-profile link lists the own profile; its name row (reached from the own profile's edit
 * button) renames the account on the server, and the own profile shows the new name once home is back.
 */
@RunWith(RobolectricTestRunner.class)
public class StartEditProfileTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void nameRowRenamesTheAccount() throws Exception {
        Activity home = HomeScreen.open(flow);
        home.findViewById(R.id.tabProfile).performClick();
        StartFlow.awaitText(home, "林间");
        HomeScreen.tap(home, home.getString(R.string.profile_edit));
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        Activity edit = StartFlow.open(shadowOf(home).getNextStartedActivity());
        StartFlow.awaitText(edit, "林间");
        ShadowActivity.IntentForResult rename = tapRow(edit, "Name", EditNewNameActivity.class);
        Activity sheet = StartFlow.open(rename.intent);
        EditText name = sheet.findViewById(R.id.editNameEditTv);
        assertEquals("林间", name.getText().toString());

        // One character is too short to save.
        name.setText("林");
        StartFeedbackTest.idle();
        assertFalse(sheet.findViewById(R.id.editRightSaveView).isEnabled());

        name.setText("林间小路");
        StartFeedbackTest.idle();
        assertTrue(sheet.findViewById(R.id.editRightSaveView).isEnabled());
        sheet.findViewById(R.id.editRightSaveView).performClick();
        StartFeedbackTest.await(sheet::isFinishing);
        assertEquals("林间小路",
                flow.server().profileOf("user1").getAsJsonObject("nickname").get("value").getAsString());

        shadowOf(edit).receiveResult(rename.intent, shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
        StartFlow.awaitText(edit, "林间小路");

        // Back on home, the own profile's header shows the new name.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        StartFlow.awaitText(home, "林间小路");
    }

    /** The edit page, opened by its link from home, once it lists the seed account's name. */
    static Activity openEditPage(StartFlow flow) throws Exception {
        Activity home = HomeScreen.open(flow);
        Routers.build("redtop://edit_profile").open(home);
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals("com.lorvodex.top.profile.edit.EditProfileNewActivity", link.getComponent().getClassName());
        Activity edit = StartFlow.open(link);
        StartFlow.awaitText(edit, "林间");
        return edit;
    }

    /** Taps the row with the title; it opens the sheet for a result. */
    static ShadowActivity.IntentForResult tapRow(Activity edit, String title, Class<?> sheet) {
        HomeScreen.tap(edit, title);
        ShadowActivity.IntentForResult opened = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(sheet.getName(), opened.intent.getComponent().getClassName());
        return opened;
    }
}
