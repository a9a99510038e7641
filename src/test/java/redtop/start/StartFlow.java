package redtop.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.storage3.KeyValueStore;
import com.lorvodex.top.R;
import com.lorvodex.top.splash.SplashActivity;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import redtop.stub.StubServer;

/**
 * Drives the app's start under Robolectric: the stand-in server, the launcher, the privacy dialog,
 * the interest page when it comes, and the screen the splash ends on.
 */
final class StartFlow {
    /** The app setting that points its network at a server (the developer server switch). */
    private static final String SERVER_SETTING = "JarvisDevKey";
    /** Where AccountManager keeps the signed-in account between runs. */
    private static final String ACCOUNT_KEY = "account_manager_account_info_key";
    private static final long WAIT_MILLIS = 20_000;
    /** The seed account of the stand-in server (stubs/server/redtop/stub/seed.json), as a past login stored it. */
    static final String SEED_ACCOUNT = "{\"userid\":\"user1\",\"session\":\"session.seed-user1\","
            + "\"nickname\":\"林间\",\"is_real\":true,\"has_select_interest\":true}";

    private final StubServer server = new StubServer();
    private Activity splash;
    private String interestChosen;

    /** Starts the server, points the app at it, stores the given account JSON (when not null) and opens the launcher. */
    Activity launch(String storedAccountJson) throws Exception {
        String url = server.start(0);
        KeyValueStore.getDefault().putString(SERVER_SETTING, url);
        if (storedAccountJson != null) {
            KeyValueStore.getDefault().putString(ACCOUNT_KEY, storedAccountJson);
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        return splash;
    }

    /** Taps the agree button of the privacy dialog. */
    void agreeToPrivacy() {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no privacy dialog on the launcher");
        }
        dialog.findViewById(R.id.mAgreeViewFirst).performClick();
        idle();
    }

    /**
     * Waits for the splash to open its next screen and returns the Intent it started; on the
     * interest page it picks the first interest and finishes the page first.
     */
    Intent awaitNextScreen() throws InterruptedException {
        long deadline = System.currentTimeMillis() + WAIT_MILLIS;
        while (System.currentTimeMillis() < deadline) {
            idle();
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            RecyclerView interests = splash.findViewById(R.id.interestList);
            if (interestChosen == null && interests != null && interests.getAdapter() != null
                    && interests.getAdapter().getItemCount() > 0) {
                layout(interests);
                TextView first = (TextView) interests.getChildAt(0);
                first.performClick();
                idle();
                splash.findViewById(R.id.finishBtn).performClick();
                interestChosen = first.getText().toString();
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the splash opened no screen in " + WAIT_MILLIS + " ms");
    }

    /** The interest picked on the interest page, or null when the page did not come. */
    String interestChosen() {
        return interestChosen;
    }

    boolean splashFinished() {
        return splash.isFinishing();
    }

    /** Opens the screen the Intent names, created and resumed. */
    static Activity open(Intent intent) {
        return Robolectric.buildActivity(activityClass(intent), intent).setup().get();
    }

    /**
     * The screen's visible texts once they hold the given text (the screen may still be loading
     * what it shows from the server); fails when they don't in time.
     */
    static List<String> awaitText(Activity activity, String text) throws InterruptedException {
        long deadline = System.currentTimeMillis() + WAIT_MILLIS;
        List<String> texts = visibleTexts(activity);
        while (!texts.contains(text) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            idle();
            texts = visibleTexts(activity);
        }
        if (!texts.contains(text)) {
            throw new AssertionError("\"" + text + "\" not shown; the screen shows " + texts);
        }
        return texts;
    }

    /** The screen's visible texts once they stop changing (what it loads has come). */
    static List<String> settledTexts(Activity activity) throws InterruptedException {
        long deadline = System.currentTimeMillis() + WAIT_MILLIS;
        List<String> texts = visibleTexts(activity);
        int unchanged = 0;
        while (unchanged < 25 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            idle();
            List<String> now = visibleTexts(activity);
            unchanged = now.equals(texts) ? unchanged + 1 : 0;
            texts = now;
        }
        return texts;
    }

    void stop() {
        server.stop();
    }

    /** The stand-in server the app talks to, to look at its store. */
    StubServer server() {
        return server;
    }

    /** The texts the activity's screen shows, in view order. */
    static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                into.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), into);
            }
        }
    }

    private static void layout(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
