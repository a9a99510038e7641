/*
 * Only the social app's package is installed and no SIM is set up, so the social login signs in an
 * account without a phone and the app then shows the SMS bind page. The test types a number, asks
 * for a code and reads it back with the test server's smsCode. It confirms the code through
 * LoginSteps, waits for home, and checks the bind on the server and locally.
 */
package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.login.api.AccountManager;
import account.login.api.model.UserInfo;
import android.app.Activity;
import android.content.pm.PackageInfo;
import com.lorvodex.top.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** A social login whose account has no phone goes on to bind one with an SMS code. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoginSteps.ShadowTaskStart.class)
public class StartBindPhoneTest {
    private static final String PHONE = "13700002222";
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void socialLoginBindsAPhone() throws Exception {
        PackageInfo social = new PackageInfo();
        social.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(social);

        Activity login = LoginSteps.openWelcome(flow);
        LoginSteps.agree(login);
        LoginSteps.click(login, R.id.loginWechat);
        // Login completes before the bind page opens, so the account can be checked as unbound
        // right after sign-in.
        LoginSteps.await(() -> AccountManager.INSTANCE.isLoggedIn(), "social login");
        UserInfo account = AccountManager.INSTANCE.getAccountInfo();
        assertFalse(account.isBindPhone());

        LoginSteps.await(() -> LoginSteps.shows(login, R.id.phoneSendCode), "bind phone page");
        LoginSteps.type(login, R.id.phoneInput, PHONE);
        LoginSteps.click(login, R.id.phoneSendCode);
        // smsCode returns null until a code has been sent for that country code and number.
        LoginSteps.await(() -> flow.server().smsCode("86", PHONE) != null, "SMS code sent");
        LoginSteps.confirmCode(login, flow.server().smsCode("86", PHONE));
        LoginSteps.awaitHome(login);

        // The user id captured before the bind is used, so this checks that the same account
        // received the number.
        assertEquals("86-" + PHONE, flow.server().phoneOf(account.getUserId()));
        assertTrue(AccountManager.INSTANCE.getAccountInfo().isBindPhone());
    }
}
