/*
 * Fakes a ready SIM that reports its own number through Robolectric's TelephonyManager shadow,
 * then opens the signed-out welcome page. It waits for the masked number, agrees to the terms and
 * taps one-click login. It checks that the account is signed in and that the server holds that
 * phone number for it. @Config installs LoginSteps.ShadowTaskStart for the test.
 */
package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.login.api.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.TextView;
import com.lorvodex.top.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** Signed out on a device whose SIM knows its number, the welcome page offers one-click login. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoginSteps.ShadowTaskStart.class)
public class StartOneAuthLoginTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void oneClickLoginLogsInTheSimsNumber() throws Exception {
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM state, operator and number are set before the welcome page opens, so they are in
        // place when the page reads them.
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setSimOperator("46000");
        shadowOf(telephony).setLine1Number("+8613800138000");

        Activity login = LoginSteps.openWelcome(flow);
        // The mask keeps the first three and last four digits of the national number:
        // +8613800138000 drops the 86 prefix, leaving 13800138000, which shows as 138****8000.
        LoginSteps.await(() -> "138****8000".equals(
                LoginSteps.<TextView>on(login, R.id.oneAuthPhone).getText().toString()), "masked number shown");
        LoginSteps.agree(login);
        LoginSteps.click(login, R.id.oneAuthLogin);
        LoginSteps.awaitHome(login);

        assertTrue(AccountManager.INSTANCE.isLoggedIn());
        // The server stores the number as country code, dash, national number, giving
        // "86-13800138000".
        assertEquals("86-13800138000", flow.server().phoneOf(AccountManager.INSTANCE.getAccountInfo().getUserId()));
    }
}
