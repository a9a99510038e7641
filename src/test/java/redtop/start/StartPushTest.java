/*
 * Checks the start's push task on the privacy step. After a launch with no stored account, one
 * notification is posted on a channel "old" before agreeing. Agreeing must clear it and create a
 * channel "push". Clearing is checked right after agreeToPrivacy returns, while the channel is
 * polled for because it is made on another thread.
 */
package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import androidx.core.app.NotificationCompat;
import org.robolectric.RuntimeEnvironment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start's push task: the push channel is made and the icon badge (shown pushes) is cleared. */
@RunWith(RobolectricTestRunner.class)
public class StartPushTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void agreeingToPrivacySetsUpPushAndClearsTheBadge() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // null launches with no stored account.
        flow.launch(null);
        manager.createNotificationChannel(
                new NotificationChannel("old", "old", NotificationManager.IMPORTANCE_DEFAULT));
        Notification unseen = new NotificationCompat.Builder(app, "old")
                .setSmallIcon(android.R.drawable.stat_notify_chat).setContentText("unseen").build();
        manager.notify(7, unseen);
        // Robolectric's notification shadow counts exactly the one shown notification.
        assertEquals(1, shadowOf(manager).size());

        flow.agreeToPrivacy();

        assertEquals("the shown pushes are cleared with the badge", 0, shadowOf(manager).size());
        // Push setup runs on its own thread.
        long deadline = System.currentTimeMillis() + 20_000; // (room for a slow machine)
        // Polls every 20 ms for up to 20 s. The assert below reports the failure if the channel
        // never appears.
        while (manager.getNotificationChannel("push") == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertNotNull("pushes get their channel", manager.getNotificationChannel("push"));
    }
}
