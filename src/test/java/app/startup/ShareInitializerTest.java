/*
 * Runs the post-consent start on the Robolectric application and makes a bare activity. It then
 * asks ShareDispatcher's single instance to authorize WeChat and then QQ, with a listener that
 * writes each outcome as text. The pair is retried until QQ's outcome is no longer a failure or
 * ten seconds pass, and it must end as two uninstall reports.
 */
package app.startup;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import app.share.ShareDispatcher;
import app.share.ShareListener;
import app.share.SharePlatform;
import app.share.account.ShareAccount;
import com.lorvodex.top.application.RedTopApplication;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start after the privacy consent registers the app with the WeChat and QQ SDKs, so an
 * authorization reaches the platform (whose app counts as not installed here) instead of failing.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareInitializerTest {

    /**
     * Filled in callback order by the listener below; onAuthStart adds nothing, so only end
     * results are kept.
     */
    private final List<String> outcomes = new ArrayList<>();

    private final ShareListener listener = new ShareListener() {
        @Override public void onAuthStart(SharePlatform platform) {}
        @Override public void onAuthCancel(SharePlatform platform) { outcomes.add("cancel " + platform); }
        @Override public void onAuthUninstall(SharePlatform platform) { outcomes.add("uninstall " + platform); }
        @Override public void onAuthSuccess(SharePlatform platform, ShareAccount account) { outcomes.add("success " + platform); }
        @Override public void onAuthFailure(SharePlatform platform, String errCode, String errMsg) {
            outcomes.add("failure " + platform + ": " + errMsg);
        }
    };

    @Test
    public void startRegistersTheAppWithTheSocialPlatforms() throws Exception {
        ((RedTopApplication) RuntimeEnvironment.getApplication()).onPrivacyAgreed();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        long deadline = System.currentTimeMillis() + 10_000;
        do {
            // Cleared on each try so the final assertion sees only the last pair.
            outcomes.clear();
            ShareDispatcher.getInstance().authorize(activity, SharePlatform.WEIXIN, listener);
            ShareDispatcher.getInstance().authorize(activity, SharePlatform.QQ, listener);
            Thread.sleep(20);
        } while (outcomes.get(1).startsWith("failure") && System.currentTimeMillis() < deadline);
        assertEquals(List.of("uninstall WEIXIN", "uninstall QQ"), outcomes);
    }
}
