/*
 * Walks the account deletion screens opened from the settings row: phone entry, SMS code, service
 * check, info confirm, then reason and final confirm. Each step waits on a server answer, so await
 * polls the main looper until the next screen's view exists, shows or is enabled. The SMS code is
 * read back from the test server with signoffCodeSentTo, keyed by country code and number. After
 * confirm, the test checks the started login intent, the local logout and the single deletion
 * record the server kept.
 */
package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.login.api.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import com.google.gson.JsonObject;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.top.R;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Settings' sign-off row: the phone number, its SMS code, the account's checks and the reason;
 * confirm deletes the account on the server, signs out and opens the welcome page.
 */
@RunWith(RobolectricTestRunner.class)
public class SignoffFlowTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void signoffDeletesTheAccount() throws Exception {
        Activity splash = flow.launch(StartFlow.SEED_ACCOUNT);
        flow.agreeToPrivacy();
        flow.awaitNextScreen();
        Routers.build("redtop://settings").open(splash);
        Activity settings = StartFlow.open(shadowOf(splash).getNextStartedActivity());
        settings.findViewById(R.id.accountCancellation).performClick();
        Activity signoff = StartFlow.open(awaitStarted(settings));

        ((EditText) signoff.findViewById(R.id.signoffPhoneInput)).setText("13800000000");
        signoff.findViewById(R.id.signoffPhoneNext).performClick();
        // The code is sent asynchronously and signoffCodeSentTo gives an empty string until then,
        // so the test waits for a non-empty code before typing it.
        await(() -> !flow.server().signoffCodeSentTo("86-13800000000").isEmpty());
        ((EditText) signoff.findViewById(R.id.smsCodeInput)).setText(flow.server().signoffCodeSentTo("86-13800000000"));
        signoff.findViewById(R.id.smsCodeConfirm).performClick();

        // The service row appears only after the SMS code is accepted.
        await(() -> visible(signoff, R.id.singoffServiceSelect));
        signoff.findViewById(R.id.singoffServiceSelect).performClick();
        // The info confirm button stays disabled until the service row has been clicked.
        await(() -> signoff.findViewById(R.id.singoffInfoConfirm).isEnabled());
        signoff.findViewById(R.id.singoffInfoConfirm).performClick();

        // The reason screen may not exist yet, so the wait is for its confirm view to be present
        // at all.
        await(() -> signoff.findViewById(R.id.singoffConfirm) != null);
        // Confirm stays disabled until a reason is chosen. Clicking the reason's whole layout
        // selects its indicator view.
        assertFalse("no reason chosen yet", signoff.findViewById(R.id.singoffConfirm).isEnabled());
        signoff.findViewById(R.id.notUseReasonLayout).performClick();
        assertTrue(signoff.findViewById(R.id.notUseReason).isSelected());
        signoff.findViewById(R.id.singoffConfirm).performClick();

        assertEquals("com.lorvodex.login.LoginActivity", awaitStarted(signoff).getComponent().getClassName());
        assertTrue(signoff.isFinishing());
        assertFalse(AccountManager.INSTANCE.isLoggedIn());
        List<JsonObject> signoffs = flow.server().signoffs();
        assertEquals(1, signoffs.size());
        assertEquals("user1", signoffs.get(0).get("userid").getAsString());
        // The picked reason row reaches the server as the string "1", next to the seed user's id.
        assertEquals("1", signoffs.get(0).get("reason").getAsString());
    }

    /**
     * A view of a screen not yet inflated is null and counts as not visible, so conditions can be
     * checked before the screen exists.
     */
    private static boolean visible(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /**
     * Idles the main looper before each check so posted UI work and callbacks run, then sleeps 20
     * ms. Gives up after ten seconds with an AssertionError.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the sign-off flow did not get there");
    }

    private static Intent awaitStarted(Activity activity) throws InterruptedException {
        // The lambda stores into a one-element array because getNextStartedActivity removes the
        // intent it returns; calling it again after the wait would give the next intent or null.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
