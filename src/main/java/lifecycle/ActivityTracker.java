/*
 * A singleton that lifecycle callbacks keep informed of the app's created activities and of
 * whether the app is in the foreground. The list keeps the newest activity first and holds at most
 * 100. The foreground flag turns on when the first activity starts and off when the last one
 * stops, but a stop caused by a configuration change leaves it unchanged. Until registerLifecycle
 * runs, finishAll does nothing and isForeground returns false.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

public class ActivityTracker {
    /**
     * When the 101st activity is created, the oldest entry is dropped, and finishAll will no
     * longer finish that activity.
     */
    private static final int maxActivities = 100;

    /**
     * Null until registerLifecycle runs. A second call replaces the list and registers another set
     * of callbacks.
     */
    private LinkedList<Activity> activities = null;
    private boolean foreground = false;
    private static final ActivityTracker instance = new ActivityTracker();

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance(){
        return instance;
    }
    /**
     * Each tracked activity is asked to finish, and then the list is cleared at once instead of
     * waiting for the destroy callbacks.
     */
    public void finishAll() {
        if (activities != null) {
            for (Activity a : activities) {
                a.finish();
            }
            activities.clear();
        }
    }

    public void registerLifecycle(Application application) {
        activities = new LinkedList<>();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Counts activities that have started but not yet stopped. Each registered callback
            // set keeps its own count.
            private int startedCount = 0;
            private boolean changingConfigurations = false;
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.addFirst(activity);
                if (activities.size() > maxActivities) {
                    activities.removeLast();
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
                // Example: the app launches, and A starts, so the count becomes 1 and the flag
                // turns on. A rotation stops A with the change flag set, so the flag stays on
                // while the count is 0. When the recreated A starts, the count returns to 1.
                if (startedCount == 1 && !changingConfigurations) {
                    foreground = true;
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                //通过这个设置判断， 是否是因为配置变化，出现的时序。
                changingConfigurations = activity.isChangingConfigurations();
                // The change flag is set before this check, so a stop caused by a configuration
                // change never clears the foreground flag.
                startedCount--;
                if (startedCount == 0 && !changingConfigurations) {
                    foreground = false;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removal uses equals. An activity already dropped by the cap or by finishAll is
                // simply not found.
                activities.remove(activity);
            }
        });
    }

    public boolean isForeground() {
        return foreground;
    }
}
