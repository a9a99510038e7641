package redtop.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.UserHandle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import com.lorvodex.login.LoginView;
import com.lorvodex.top.R;
import com.telnono.index.IndexActivity;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Steps on the login screen's pages (the page on top of LoginView's stack), for the login tests. */
final class LoginSteps {
    private static final long WAIT_MILLIS = 20_000;

    private LoginSteps() {}

    /** Starts signed out and opens the welcome page the splash ends on. */
    static Activity openWelcome(StartFlow flow) throws Exception {
        flow.launch(null);
        flow.agreeToPrivacy();
        Intent next = flow.awaitNextScreen();
        Activity login = StartFlow.open(next);
        // Robolectric keeps no task list: the device's, the splash gone, has the welcome page at its top.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = login.getComponentName();
        shadowOf((ActivityManager) login.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        return login;
    }

    /** Once the login screen closed: home, opened in its place, showing the account's feed. */
    static void awaitHome(Activity login) throws InterruptedException {
        await(login::isFinishing, "login screen closed");
        Intent next;
        Intent home = null;
        while ((next = shadowOf(login).getNextStartedActivity()) != null) {
            home = IndexActivity.class.getName().equals(next.getComponent().getClassName()) ? next : home;
        }
        if (home == null) {
            throw new AssertionError("no home opened after the login");
        }
        StartFlow.awaitText(StartFlow.open(home), "春日花境");
    }

    /** As on a device, a TaskStackBuilder's screens start from its context (Robolectric's task service drops them). */
    @Implements(TaskStackBuilder.class)
    public static final class ShadowTaskStart {
        @RealObject private TaskStackBuilder stack;

        @Implementation
        protected int startActivities(Bundle options, UserHandle user) {
            ReflectionHelpers.<Context>getField(stack, "mSourceContext").startActivities(stack.getIntents(), options);
            return 0;
        }
    }

    /** The view of the page on top. */
    @SuppressWarnings("unchecked")
    static <T extends View> T on(Activity login, int id) {
        ViewGroup pages = find(login.getWindow().getDecorView(), LoginView.class);
        View view = pages.getChildAt(pages.getChildCount() - 1).findViewById(id);
        if (view == null) {
            throw new AssertionError("the page on top has no view " + login.getResources().getResourceEntryName(id));
        }
        return (T) view;
    }

    /** Whether the page on top shows the view. */
    static boolean shows(Activity login, int id) {
        try {
            return on(login, id).isShown();
        } catch (AssertionError e) {
            return false;
        }
    }

    /** The first view of the type under the root. */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view of the page on top. */
    static void click(Activity login, int id) throws InterruptedException {
        Thread.sleep(500); // well past the buttons' 200 ms click throttle, on a slow machine too
        on(login, id).performClick();
        idle();
    }

    /** Ticks the agreement box of the page on top. */
    static void agree(Activity login) {
        LoginSteps.<CheckBox>on(login, R.id.loginServiceCheck).setChecked(true);
        idle();
    }

    static void type(Activity login, int id, String text) {
        LoginSteps.<EditText>on(login, id).setText(text);
        idle();
    }

    /** Types the code on the SMS code page, confirms, and waits for the server's answer. */
    static void confirmCode(Activity login, String code) throws InterruptedException {
        type(login, R.id.smsCodeInput, code);
        // The button drops a tap within its throttle of the last one, a wait past it being no sure
        // thing on a loaded machine: tap until the page asks the server (its loading shows).
        await(() -> {
            on(login, R.id.smsConfirm).performClick();
            idle();
            Dialog loading = ShadowDialog.getLatestDialog();
            return login.isFinishing() || loading != null && loading.isShowing();
        }, "the code sent");
        await(() -> {
            Dialog loading = ShadowDialog.getLatestDialog();
            return login.isFinishing() || loading == null || !loading.isShowing();
        }, "the answer to the code");
    }

    static void await(BooleanSupplier condition, String what) throws InterruptedException {
        long deadline = System.currentTimeMillis() + WAIT_MILLIS;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("no " + what + " in " + WAIT_MILLIS + " ms");
            }
            Thread.sleep(20);
            idle();
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
