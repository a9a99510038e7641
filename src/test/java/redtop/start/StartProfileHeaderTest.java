/*
 * Drives the profile page's toolbar in Robolectric against the server that StartFlow runs. Each
 * test launches with the seed account, agrees to privacy and routes to a profile or the home tab.
 * It then acts on the more menu, the follow button or the app bar, and checks the server's block
 * state, the next started activity or the button's text. openProfile is the shared setup for
 * another user's page. openMoreMenu taps until a new dialog appears, because taps that come close
 * together count once. JUnit makes a new instance for each test method, so each test gets its own
 * StartFlow, which is stopped after it.
 */
package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.lorvodex.android.xhscomm.router.Routers;
import com.google.android.material.appbar.AppBarLayout;
import com.lorvodex.top.R;
import com.telnono.notedetail.report.activity.ReportActivityV2;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The profile page's toolbar: its more menu blocks or reports the user, its follow button unblocks. */
@RunWith(RobolectricTestRunner.class)
public class StartProfileHeaderTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    /**
     * Opens userId's profile as the seed account. Waiting for "山野" means the server's user data
     * has reached the page before a caller taps anything.
     */
    private Activity openProfile(String userId) throws Exception {
        Activity splash = flow.launch(StartFlow.SEED_ACCOUNT);
        flow.agreeToPrivacy();
        // The splash has to move on before the route is opened from it.
        flow.awaitNextScreen();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putString("source", "note_detail");
        // The route only records the start on the splash's shadow, so the page is read back from
        // getNextStartedActivity and built by StartFlow.open.
        assertTrue(Routers.build("redtop://profile").with(args).open(splash));
        Activity page = StartFlow.open(shadowOf(splash).getNextStartedActivity());
        StartFlow.awaitText(page, "山野");
        return page;
    }

    /** Taps the toolbar's right button until a new menu shows (taps close together count once). */
    private static Dialog openMoreMenu(Activity page) throws InterruptedException {
        // The dialog showing before any tap, which may be null. A new menu is detected by
        // identity, not by equality.
        Dialog before = ShadowDialog.getLatestDialog();
        // Clicks are repeated inside the wait, because a tap that lands close to an earlier one is
        // ignored.
        StartFeedbackTest.await(() -> {
            page.findViewById(R.id.actionRightBtn).performClick();
            StartFeedbackTest.idle();
            return ShadowDialog.getLatestDialog() != before;
        });
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void moreMenuBlocksTheUserAndTheToolbarUnblocks() throws Exception {
        Activity page = openProfile("user2");
        // The seed account is user1, so the block is recorded as user1 blocking user2.
        openMoreMenu(page).findViewById(R.id.moreOperateBlock).performClick();
        StartFeedbackTest.await(() -> flow.server().blocked("user1", "user2"));
        TextView follow = page.findViewById(R.id.followStatusBtn);
        // While the block is in place, the follow button shows the remove-block string instead of
        // a follow state.
        StartFeedbackTest.await(() -> page.getString(R.string.user_remove_block).equals(follow.getText().toString()));

        // While blocked the menu's entries are off; the toolbar's button unblocks.
        Dialog menu = openMoreMenu(page);
        // The block entry is disabled while the user is already blocked.
        assertFalse(menu.findViewById(R.id.moreOperateBlock).isEnabled());
        // Cancel closes the menu so the toolbar's follow button can take the next tap.
        menu.findViewById(R.id.moreOperateCancel).performClick();
        follow.performClick();
        StartFeedbackTest.await(() -> !flow.server().blocked("user1", "user2"));
        // Once unblocked, the button goes back to "回粉", because user2 still follows user1.
        StartFeedbackTest.await(() -> "回粉".equals(follow.getText().toString()));
    }

    @Test
    public void moreMenuReportOpensTheUserReportReasons() throws Exception {
        Activity page = openProfile("user2");
        openMoreMenu(page).findViewById(R.id.moreOperateReport).performClick();
        StartFeedbackTest.idle();
        // Robolectric only records the report start, so the intent is read from the page's shadow
        // and then opened.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ReportActivityV2.class.getName(), next.getComponent().getClassName());
        assertEquals("user", next.getStringExtra("type"));
        assertEquals("user2", next.getStringExtra("id"));
        // Opening the recorded intent shows the user report reasons, and "冒充他人" is one of them.
        StartFlow.awaitText(StartFlow.open(next), "冒充他人");
    }

    @Test
    public void homeProfileTabShowsTheAccountWhoseToolbarOpensSettings() throws Exception {
        flow.launch(StartFlow.SEED_ACCOUNT);
        flow.agreeToPrivacy();
        Activity home = StartFlow.open(flow.awaitNextScreen());
        StartFlow.awaitText(home, "春日花境");
        home.findViewById(R.id.tabProfile).performClick();
        // The own tab shows the account's name "林间" together with the profile-edit label, so this
        // is the account's own page.
        assertTrue(StartFlow.awaitText(home, "林间").contains(home.getString(R.string.profile_edit)));

        // One's own profile has no more menu: the right button opens the settings.
        Dialog before = ShadowDialog.getLatestDialog();
        home.findViewById(R.id.actionRightBtn).performClick();
        StartFeedbackTest.idle();
        // No new dialog means the right button did not open a more menu.
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertEquals("com.lorvodex.top.settings.SettingsActivity",
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The follow button sits below the toolbar (positive translationY) while the app bar is
     * expanded, and moves into it when the bar collapses.
     */
    @Test
    public void collapsedToolbarOffersTheFollowButton() throws Exception {
        Activity page = openProfile("user2");
        View follow = page.findViewById(R.id.followStatusBtn);
        assertTrue(follow.getTranslationY() > 0);
        ((AppBarLayout) page.findViewById(R.id.profileAppBarLayout)).setExpanded(false, false);
        // Each pass lays the page out and advances the main looper by 100 ms, until the button's
        // translationY reaches exactly 0.
        StartFeedbackTest.await(() -> {
            StartFeedbackTest.layout(page);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return follow.getTranslationY() == 0f;
        });
        assertEquals("回粉", ((TextView) follow).getText().toString());
    }
}
