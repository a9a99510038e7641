package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import java.time.Duration;
import androidx.appcompat.app.AlertDialog;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.top.R;
import com.lorvodex.top.update.UpdateDialogActivity;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import shared.core.app.update.manager.UpdateManager;

/** A download that fails (the server gone) leaves the release ready to download again, nothing pending. */
@RunWith(RobolectricTestRunner.class)
public class StartUpdateFailureTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void failedDownloadLeavesTheReleaseReady() throws Exception {
        Activity splash = flow.launch(null);
        flow.agreeToPrivacy();
        flow.awaitNextScreen();
        Routers.build("redtop://auto_update").open(splash);
        Intent next = shadowOf(splash).getNextStartedActivity();
        UpdateDialogActivity prompt = (UpdateDialogActivity) StartFlow.open(next);
        // The waiting loops read and index this list while the subscriber appends to it, so a
        // copy-on-write list is used.
        List<Integer> statuses = new CopyOnWriteArrayList<>();
        UpdateManager.INSTANCE.getStateSubject().subscribe(state -> statuses.add(state.getStatus()));
        long deadline = System.currentTimeMillis() + 20_000;
        // This loop just stops at the 20 s deadline without throwing; if ready never came, the
        // later steps fail instead.
        while (!statuses.contains(UpdateManager.STATUS_READY) && System.currentTimeMillis() < deadline) {
            // Each pass runs the main looper's queued tasks, then sleeps 20 ms to give background
            // work time.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Stopped only after the release is ready, so the check succeeds but the download then
        // finds no server.
        flow.stop();

        // The button first shows an AlertDialog asking before mobile data is used; its positive
        // button starts the download.
        prompt.findViewById(R.id.update_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        deadline = System.currentTimeMillis() + 20_000;
        // Done once a download was seen and the latest status, the list's last element, is ready
        // again, e.g. READY, DOWNLOADING, READY; past 20 s the recorded statuses are put in the
        // error.
        while (statuses.get(statuses.size() - 1) != UpdateManager.STATUS_READY || !statuses.contains(UpdateManager.STATUS_DOWNLOADING)) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("the download did not end: " + statuses);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // After the failure nothing is left pending, the prompt stays open, and its progress area
        // is still visible.
        assertFalse(UpdateManager.INSTANCE.isPending());
        assertFalse(prompt.isFinishing());
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.progress_container).getVisibility());
    }

    @Test
    public void tapOutsideWhileDownloadingKeepsThePrompt() throws Exception {
        Activity splash = flow.launch(null);
        flow.agreeToPrivacy();
        flow.awaitNextScreen();
        Routers.build("redtop://auto_update").open(splash);
        UpdateDialogActivity prompt = (UpdateDialogActivity) StartFlow.open(shadowOf(splash).getNextStartedActivity());
        long deadline = System.currentTimeMillis() + 20_000;
        // This test polls the subject's current value instead of recording every status.
        while (UpdateManager.INSTANCE.getStateSubject().getValue().getStatus() != UpdateManager.STATUS_READY
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        flow.stop();

        prompt.findViewById(R.id.update_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A click on the background view acts as a tap outside the dialog; a second of looper time
        // then lets any delayed close run before the check.
        prompt.findViewById(R.id.background_view).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse("a tap outside closed the prompt while downloading", prompt.isFinishing());
    }
}
