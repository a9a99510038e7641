package redtop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.login.api.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import app.storage3.KeyValueStore;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.top.R;
import com.lorvodex.top.settings.SettingsActivity;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Signed in, redtop://settings opens the settings list; its logout ends the session and opens the welcome page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsLogoutTest {
    private final StartFlow flow = new StartFlow();

    @After
    public void stopServer() {
        flow.stop();
    }

    @Test
    public void logoutEndsTheSessionAndOpensTheWelcomePage() throws Exception {
        Activity splash = flow.launch(StartFlow.SEED_ACCOUNT);
        flow.agreeToPrivacy();
        flow.awaitNextScreen();
        assertTrue(Routers.build("redtop://settings").open(splash));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        Activity settings = StartFlow.open(next);
        // A visible about label shows the settings rows were inflated before any click.
        assertTrue(StartFlow.visibleTexts(settings).contains(settings.getString(R.string.settings_about)));

        settings.findViewById(R.id.logout).performClick();
        // The welcome page may start only after the logout work is done, so its intent is polled
        // for rather than read at once.
        Intent welcome = awaitStarted(settings);
        assertEquals("com.lorvodex.login.LoginActivity", welcome.getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertFalse(AccountManager.INSTANCE.isLoggedIn());
        // The stored account info is gone from the default store, not only from AccountManager's
        // in-memory state.
        assertNull(KeyValueStore.getDefault().getString("account_manager_account_info_key", null));
        // Asking the server directly, outside the app, with the seed session id gives a result of
        // -1 once logout has ended that session.
        assertEquals("the server no longer knows the session", -1, switchList("session.seed-user1").get("result").getAsInt());
    }

    /** The settings page's other rows open their pages. */
    @Test
    public void rowsOpenTheirPages() throws Exception {
        Activity splash = flow.launch(StartFlow.SEED_ACCOUNT);
        flow.agreeToPrivacy();
        flow.awaitNextScreen();
        Routers.build("redtop://settings").open(splash);
        Activity settings = StartFlow.open(shadowOf(splash).getNextStartedActivity());

        // awaitStarted removes each intent it returns, so the next check sees only the intent
        // started by the following click.
        settings.findViewById(R.id.about).performClick();
        assertEquals("com.lorvodex.top.settings.about.AboutActivity", awaitStarted(settings).getComponent().getClassName());
        settings.findViewById(R.id.accountCancellation).performClick();
        assertEquals("com.lorvodex.top.signoff.TopSignoffActivity", awaitStarted(settings).getComponent().getClassName());
        // Back starts nothing; it only finishes the settings activity.
        settings.findViewById(R.id.backBtn).performClick();
        assertTrue(settings.isFinishing());
    }

    /** The about page's agreement rows open the in-app browser at their pages; back closes it. */
    @Test
    public void aboutOpensTheAgreementsInTheBrowser() throws Exception {
        Activity splash = flow.launch(StartFlow.SEED_ACCOUNT);
        flow.agreeToPrivacy();
        flow.awaitNextScreen();
        Routers.build("redtop://settings").open(splash);
        Activity settings = StartFlow.open(shadowOf(splash).getNextStartedActivity());
        settings.findViewById(R.id.about).performClick();
        Activity about = StartFlow.open(awaitStarted(settings));
        // The terms label being visible shows the about page rendered its agreement rows.
        assertTrue(StartFlow.visibleTexts(about).contains(about.getString(R.string.about_terms_service)));

        about.findViewById(R.id.privacyPolicy).performClick();
        Intent browser = awaitStarted(about);
        assertEquals("com.lorvodex.top.webview.WebViewActivity", browser.getComponent().getClassName());
        // Only the URL's ending is checked, so the assertion holds whatever base the agreement
        // link uses.
        assertTrue(browser.getStringExtra("key_raw_url").endsWith("/agreement/privacy"));
        about.findViewById(R.id.backBtn).performClick();
        assertTrue(about.isFinishing());
    }

    /**
     * Polls for up to ten seconds, idling the main looper and then sleeping 20 ms each round, and
     * returns the first intent the activity started. getNextStartedActivity removes that intent
     * from the shadow's queue, so back-to-back calls return successive intents. If nothing starts,
     * it fails with an AssertionError naming the activity.
     */
    private static Intent awaitStarted(Activity activity) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("nothing opened from " + activity);
    }

    /** The server's answer to a switch list asked with the given session. */
    private static JsonObject switchList(String session) throws Exception {
        // The server's base URL is read from the default store under JarvisDevKey.
        String server = KeyValueStore.getDefault().getString("JarvisDevKey", "");
        // Sends a GET with switch_type=privacy and the session as sid; the session is appended
        // without URL encoding. try-with-resources closes the stream. The body is decoded as UTF-8
        // and must parse to a JSON object, or getAsJsonObject throws.
        try (InputStream in = new URL(server + "/api/top/v2/sys/switch/list?switch_type=privacy&sid=" + session).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
