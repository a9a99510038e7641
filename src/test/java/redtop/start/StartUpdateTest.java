package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.top.R;
import com.lorvodex.top.update.UpdateDialogActivity;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import shared.core.app.update.manager.UpdateManager;

/** The upgrade prompt (redtop://auto_update) finds the server's newer release and downloads it to install. */
@RunWith(RobolectricTestRunner.class)
public class StartUpdateTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    /**
     * Polls the condition, running the main looper's queued tasks and sleeping 20 ms between
     * checks. Past 20 s it throws an AssertionError naming what it waited for; a condition already
     * true returns at once, since it is checked before any idling.
     */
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

    /**
     * Reads the subject's current value, so each call sees the latest state rather than a history.
     */
    private static int status() {
        return UpdateManager.INSTANCE.getStateSubject().getValue().getStatus();
    }

    @Test
    public void promptDownloadsTheNewReleaseAndHandsItToTheInstaller() throws Exception {
        Activity splash = flow.launch(null);
        flow.agreeToPrivacy();
        flow.awaitNextScreen();
        assertTrue(Routers.build("redtop://auto_update").open(splash));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(UpdateDialogActivity.class.getName(), next.getComponent().getClassName());
        UpdateDialogActivity prompt = (UpdateDialogActivity) StartFlow.open(next);
        await(() -> status() == UpdateManager.STATUS_READY, "the update check");
        UpdateManager.UpdateInfo info = UpdateManager.INSTANCE.getStateSubject().getValue().getUpdateInfo();
        assertEquals("2.0.0", info.getVersionName());

        // Not on Wi-Fi: the prompt asks before it uses mobile data.
        prompt.findViewById(R.id.update_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof AlertDialog);
        ((AlertDialog) ask).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        await(() -> status() == UpdateManager.STATUS_DOWNLOADED, "the download");
        // The downloaded file's length must equal the size the update info announced, so a short
        // download fails here.
        assertEquals(info.getSize(), UpdateManager.INSTANCE.getStateSubject().getValue().getFile().length());
        await(prompt::isFinishing, "the prompt to close");
        Intent install = shadowOf(prompt).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());

        // Opened again, the prompt offers to install the package already downloaded.
        assertTrue(Routers.build("redtop://auto_update").open(splash));
        UpdateDialogActivity again = (UpdateDialogActivity) StartFlow.open(shadowOf(splash).getNextStartedActivity());
        // The package downloaded in the first round is what switches the buttons.
        assertEquals(View.VISIBLE, again.findViewById(R.id.install_button).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.update_button).getVisibility());
        again.findViewById(R.id.install_button).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(again).getNextStartedActivity().getAction());
        assertTrue(again.isFinishing());
    }
}
