/*
 * Checks that an app whose version name is set to an old value gets the forced update screen
 * exactly once during the start, with no stored account. On that screen, the update button must
 * show the no-app-store toast and leave the dialog up. The version name is written into
 * Robolectric's package info before launch. The local await idles before each sleep and names what
 * it waited for when it times out. textsOf gathers the text of every TextView under a view, in
 * tree order.
 */
package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.lorvodex.top.R;
import com.lorvodex.top.net.ForceUpdateDialogActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * An app older than the oldest version the server still serves gets, on its first request, the
 * forced update dialog (redtop://force_update); with no app store to open, its button says so.
 */
@RunWith(RobolectricTestRunner.class)
public class StartForceUpdateTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    private static void await(BooleanSupplier done, String what) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static List<String> textsOf(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(textsOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void retiredVersionGetsTheForcedUpdateDialog() throws Exception {
        // Set before flow.launch, which starts the app and sends its first requests.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "0.9.0";
        flow.launch(null);
        flow.agreeToPrivacy();
        // Each answer of the start carries force_update: the screen opens once (the start settled, 50 polls with none new).
        List<Intent> forced = new ArrayList<>();
        // A one-element array so that the lambda can change it; it counts polls since the last
        // ForceUpdateDialogActivity start was seen.
        int[] quiet = {0};
        await(() -> {
            Intent started;
            quiet[0]++;
            // Drains every Intent started through the application, including unrelated ones, and
            // each forced one resets the count to 0; at 20 ms per poll, 51 quiet polls are roughly
            // one second with no new forced start.
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (ForceUpdateDialogActivity.class.getName().equals(started.getComponent().getClassName())) {
                    forced.add(started);
                    quiet[0] = 0;
                }
            }
            return !forced.isEmpty() && quiet[0] > 50;
        }, "the forced update dialog");
        // The loop collected every forced start, so any duplicate beyond the first would make this
        // size 2 or more.
        assertEquals(1, forced.size());
        Activity page = StartFlow.open(forced.get(0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please update", ((TextView) dialog.findViewById(R.id.title)).getText().toString());

        // No app store: the dialog says so and stays.
        dialog.findViewById(R.id.btnUpdate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The toast's view is a tree, so its texts are gathered and searched for the string
        // resource instead of reading one known TextView.
        assertTrue(textsOf(ShadowToast.getLatestToast().getView()).contains(page.getString(R.string.not_install_app_store)));
        assertTrue(dialog.isShowing());
    }
}
