/*
 * Declares four hooks that each take the Application, plus the shared constant appLaunchTag.
 */
package app.lifecycle;

import android.app.Application;

public interface AppLifecycleCallbacks {

    String appLaunchTag = "APP_LAUNCH";

    void onPreCreate(Application app);

    void onPostCreate(Application app);

    void onBackground(Application app);

    void onCreate(Application app);
}
