/*
 * Completes the app's start with StartFlow's seed account, opens the privacy settings page by its
 * route, and changes one switch. The test reads the option in force, opens the switch's picker
 * dialog and picks its last option. It then finishes the page and reopens it, so the shown value
 * comes from a second server fetch rather than the first page's state. Robolectric lays out views
 * and runs main-looper tasks only when asked. layout gives the RecyclerViews their row views
 * before clicks, and idle runs what the clicks post.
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
import androidx.recyclerview.widget.RecyclerView;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.top.R;
import com.lorvodex.top.settings.secret.SecretActivity;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** redtop://privacy_setting lists the account's privacy switches from the server; an option picked is kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class PrivacySwitchTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void pickedOptionIsKeptByTheServer() throws Exception {
        // The start is finished first, privacy agreed and the next screen reached, before any
        // route is opened from the splash activity.
        Activity splash = flow.launch(StartFlow.SEED_ACCOUNT);
        flow.agreeToPrivacy();
        flow.awaitNextScreen();
        Activity secret = openPrivacyPage(splash);
        List<String> texts = StartFlow.awaitText(secret, "谁可以评论我的笔记");
        assertTrue("the switch shows the option in force", texts.contains("所有人"));

        // A RecyclerView has no child views until it is measured and laid out, so getChildAt(0)
        // needs this pass first.
        RecyclerView list = secret.findViewById(R.id.secretList);
        layout(list);
        list.getChildAt(0).performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        RecyclerView options = picker.findViewById(R.id.secretOptionList);
        layout(options);
        // The picker offers exactly three options; index 2, the last, is expected to replace the
        // label shown in force.
        assertEquals(3, options.getChildCount());
        options.getChildAt(2).performClick();
        idle();
        assertTrue("the picker closes on a pick", !picker.isShowing());
        StartFlow.awaitText(secret, "关闭评论");

        // A new page instance must fetch the switches again, so the label it shows is the one the
        // server stored.
        secret.finish();
        Activity again = openPrivacyPage(splash);
        // Waiting for the picked label and then finding the next switch's title shows that the
        // reopened list loaded past the first switch.
        assertTrue("the server kept the choice", StartFlow.awaitText(again, "关闭评论").contains("谁可以给我发私信"));
    }

    /**
     * Under Robolectric the route only records the intent it starts. getNextStartedActivity takes
     * that intent, which is checked to target SecretActivity and then started through
     * StartFlow.open.
     */
    private static Activity openPrivacyPage(Activity from) {
        assertTrue(Routers.build("redtop://privacy_setting").open(from));
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(SecretActivity.class.getName(), next.getComponent().getClassName());
        return StartFlow.open(next);
    }

    /**
     * Measures the whole window at exactly 1080 by 1920 and lays it out at that size, so the
     * list's parents size it and it creates its rows.
     */
    private static void layout(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * Runs every task queued on the paused main looper, such as work posted by click handlers and
     * dialog shows.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
