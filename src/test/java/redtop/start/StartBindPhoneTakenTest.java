/*
 * Sets up a SIM whose line number another account claims first, through a direct one-click login
 * call to the test server. The app's social login then tries a one-click bind of that same number.
 * The bind is refused and the SMS bind page shows. The test checks that the login page is still
 * open, that the new account has no phone locally or on the server, and that the other account
 * keeps the number.
 */
package redtop.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import account.login.api.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.telephony.TelephonyManager;
import com.google.gson.JsonParser;
import com.lorvodex.top.R;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A one-click bind of a number another account holds is refused, and the SMS bind page takes over. */
@RunWith(RobolectricTestRunner.class)
public class StartBindPhoneTakenTest {
    private static final String NUMBER = "13300133000";
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void numberOfAnotherAccountFallsBackToSmsBind() throws Exception {
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setSimOperator("46003");
        shadowOf(telephony).setLine1Number(NUMBER);
        PackageInfo social = new PackageInfo();
        social.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(social);

        Activity login = LoginSteps.openWelcome(flow);
        // The claim is made before the social login, so the number already belongs to another
        // account when the bind is tried.
        String other = oneClickLogin(); // another account logs in with the number first
        LoginSteps.agree(login);
        LoginSteps.click(login, R.id.loginWechat);
        LoginSteps.await(() -> LoginSteps.shows(login, R.id.oneAuthPhone)
                && !LoginSteps.shows(login, R.id.loginServiceCheck), "one-click bind page");
        LoginSteps.click(login, R.id.oneAuthLogin);
        // The SMS bind page is recognized by its send-code button showing.
        LoginSteps.await(() -> LoginSteps.shows(login, R.id.phoneSendCode), "SMS bind page");

        // A refused bind keeps the login page open instead of finishing it for home.
        assertFalse(login.isFinishing());
        assertFalse(AccountManager.INSTANCE.getAccountInfo().isBindPhone());
        // The server answers an empty string for an account without a phone.
        assertEquals("", flow.server().phoneOf(AccountManager.INSTANCE.getAccountInfo().getUserId()));
        assertEquals("86-" + NUMBER, flow.server().phoneOf(other));
    }

    /** Logs the number in on the server as another device would; returns its account's user id. */
    private String oneClickLogin() throws Exception {
        String base = app.storage3.KeyValueStore.getDefault().getString("JarvisDevKey", "");
        HttpURLConnection http = (HttpURLConnection) new URL(base + "/api/top/v1/login/one_click").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        // URL-safe base64 without padding has no '=', '+' or '/', so the token fits in the form
        // body without URL encoding.
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(NUMBER.getBytes(StandardCharsets.UTF_8));
        http.getOutputStream().write(("type=ctcc&gw_auth=&token=" + token).getBytes(StandardCharsets.UTF_8));
        // getInputStream throws an IOException on an HTTP error status, so a refused login fails
        // the test here rather than at the JSON parse.
        String answer = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("userid").getAsString();
    }
}
