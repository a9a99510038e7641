/*
 * Signs in with a phone number and an SMS code. The country code is picked on the country page,
 * whose result the test passes back to the login page itself. The test then asks for a code, reads
 * the code from the server, and first confirms a wrong one, which must not log anyone in. It then
 * confirms the right one and checks the stored account and the phone the server holds for it.
 */
package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.login.api.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.lorvodex.widgets.GroupListView;
import com.lorvodex.top.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Signed out, the welcome page logs in with a phone number (its country code picked on the country
 * page) and the SMS code the server sent it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoginSteps.ShadowTaskStart.class)
public class StartPhoneLoginTest {
    /**
     * The same number is typed into the form and used for the server lookups, paired with country
     * code 853.
     */
    private static final String PHONE = "66001111";
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void phoneAndSmsCodeLogIn() throws Exception {
        Activity login = LoginSteps.openWelcome(flow);
        LoginSteps.click(login, R.id.loginPhone);
        LoginSteps.agree(login);
        LoginSteps.click(login, R.id.phoneCountryCode);
        // The request intent is kept so the countries page's result can later be matched back to
        // this request.
        Intent pick = shadowOf(login).getNextStartedActivityForResult().intent;
        Activity countries = StartFlow.open(pick);
        ListView list = LoginSteps.find(countries.getWindow().getDecorView(), GroupListView.class);
        // The country list fills asynchronously, so the test waits before filtering and clicking.
        LoginSteps.await(() -> list.getAdapter().getCount() > 0, "country list");
        ((EditText) countries.findViewById(R.id.et_put_identify)).setText("853");
        // Clicks position 1 after "853" is typed into the page's search field. The page then
        // finishes with its result.
        list.performItemClick(null, 1, 1);
        assertTrue(countries.isFinishing());
        // Robolectric doesn't pass results between activities, so the countries page's result
        // intent is handed to the login page here.
        shadowOf(login).receiveResult(pick, Activity.RESULT_OK, shadowOf(countries).getResultIntent());
        // The looper is idled so the result is handled before the code label is read.
        LoginSteps.idle();
        assertEquals("+853", LoginSteps.<TextView>on(login, R.id.phoneCountryCode).getText().toString());

        LoginSteps.type(login, R.id.phoneInput, PHONE);
        LoginSteps.click(login, R.id.phoneSendCode);
        // The test polls until the server holds a code for ("853", PHONE), because the send
        // happens in the background.
        LoginSteps.await(() -> flow.server().smsCode("853", PHONE) != null, "SMS code sent");
        String code = flow.server().smsCode("853", PHONE);

        // The wrong code is always different from the real one: a real code of 123456 is tried as
        // 000000, and a real 000000 as 000001.
        LoginSteps.confirmCode(login, code.equals("000000") ? "000001" : "000000");
        // Neither a sign-in nor a closed login page may follow a wrong code.
        assertFalse("a wrong code logs no one in", AccountManager.INSTANCE.isLoggedIn() || login.isFinishing());

        LoginSteps.confirmCode(login, code);
        LoginSteps.awaitHome(login);
        assertTrue(AccountManager.INSTANCE.isLoggedIn());
        String user = AccountManager.INSTANCE.getAccountInfo().getUserId();
        // The server stores the phone as "853-66001111".
        assertEquals("853-" + PHONE, flow.server().phoneOf(user));
        // The saved account info under this key must include the new user's id.
        assertTrue(app.storage3.KeyValueStore.getDefault()
                .getString("account_manager_account_info_key", "").contains(user));
    }
}
