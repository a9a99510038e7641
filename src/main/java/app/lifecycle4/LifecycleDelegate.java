/*
 * Passes the create, start, resume and pause events unchanged to a LifecycleHelper that is built
 * once from the host.
 */
package app.lifecycle4;

import android.app.Activity;
import android.os.Bundle;

import app.callback.LifecycleCallback;
import app.core.host.Host;

public class LifecycleDelegate {
    /**
     * Every lifecycle method calls this one instance, so any state the helper keeps lasts across
     * the calls.
     */
    private LifecycleHelper helper;

    public LifecycleDelegate(Host host) {
        helper = new LifecycleHelper(host);
    }

    public void onCreate(Activity activity, Bundle savedInstanceState, LifecycleCallback callback) {
        helper.dispatchCreate(activity, savedInstanceState, callback);
    }

    public void onStart(Activity activity, Bundle savedInstanceState, LifecycleCallback callback) {
        helper.dispatchStart(activity, savedInstanceState, callback);
    }

    public void onResume(Activity activity, Bundle bundle, LifecycleCallback callback) {
        helper.dispatchResume(activity, bundle, callback);
    }

    public void onPause(Activity activity, Bundle bundle, LifecycleCallback callback) {
        helper.dispatchPause(activity, bundle, callback);
    }

}
