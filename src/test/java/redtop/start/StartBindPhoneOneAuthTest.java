/*
 * Sets up the device so the login page offers one-click auth: a ready SIM with an operator code
 * and a line number, plus an installed package for the social login. After the social login, the
 * bind page shows the SIM's number and one click binds it. The test then checks the phone the
 * server stores for the logged-in user and the local bind flag. LoginSteps.ShadowTaskStart is
 * installed as a shadow for this class.
 */
package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.login.api.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.telephony.TelephonyManager;
import com.lorvodex.top.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** A social login whose account has no phone, on a device whose SIM knows its number, binds it in one click. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoginSteps.ShadowTaskStart.class)
public class StartBindPhoneOneAuthTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void socialLoginBindsTheSimsNumber() throws Exception {
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Without a ready SIM and line number, the one-click views are not expected on the login
        // page.
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setSimOperator("46001");
        shadowOf(telephony).setLine1Number("13100131000");
        PackageInfo social = new PackageInfo();
        social.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(social);

        Activity login = LoginSteps.openWelcome(flow);
        // The welcome page first shows the one-click login before any agreement or social login.
        LoginSteps.await(() -> LoginSteps.shows(login, R.id.oneAuthLogin), "one-click page");
        LoginSteps.agree(login);
        LoginSteps.click(login, R.id.loginWechat);
        // The bind page is told apart from the one-click login page by the phone view showing
        // while the service check is hidden.
        LoginSteps.await(() -> LoginSteps.shows(login, R.id.oneAuthPhone)
                && !LoginSteps.shows(login, R.id.loginServiceCheck), "one-click bind page");
        LoginSteps.click(login, R.id.oneAuthLogin);
        LoginSteps.awaitHome(login);

        // The server stores the number as country code 86, a hyphen and the SIM's line number.
        assertEquals("86-13100131000", flow.server().phoneOf(AccountManager.INSTANCE.getAccountInfo().getUserId()));
        assertTrue(AccountManager.INSTANCE.getAccountInfo().isBindPhone());
    }
}
