/*
 * Helpers for Android view and context state: whether a context's activity is still running,
 * whether the device shows a navigation bar, running code once a looper goes idle, and running a
 * TipClickListener on a view once it is attached to a window. runWhenAttached and
 * runWhenAttachedDelayed resolve the target on an RxJava io thread, reading a tab's internal view
 * through reflection. They then switch to the main thread and post the action at once if the view
 * is attached, or on its first attach otherwise. A detach listener removes an action that is still
 * pending.
 */
package app.ui.anim;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewConfiguration;

import com.lorvodex.widgets.XYTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.util3.WidgetsLog;
import app.tip.TipClickListener;
import xy.utils.device.DisplayUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public abstract class ViewUtils {

    /**
     * An activity counts as dead when it is finishing or, on API 17 and later, destroyed; below
     * API 17 only isFinishing is checked.
     */
    @SuppressLint("ObsoleteSdkInt")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static boolean isActivityAlive(Activity target) {
        //activity已经finish掉 or 已经 destroy掉
        if (target.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && target.isDestroyed())) {
            return false;
        }
        return true;
    }

    /**
     * Reads the qemu.hw.mainkeys system property by calling SystemProperties.get through
     * reflection. Returns null below KitKat or when anything in the lookup throws, and otherwise
     * whatever the call returns.
     */
    private static String getSystemMainKeysProperty() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return null;
        }
        try {
            final Class<?> clazz = Class.forName("android.os.SystemProperties");
            @SuppressLint("PrivateApi")
            final Method method = clazz.getDeclaredMethod("get", String.class);
            method.setAccessible(true);
            // get is static, so invoke takes null as its receiver.
            return (String) method.invoke(null, "qemu.hw.mainkeys");
        } catch (Throwable e) {
            // noop
        }
        return null;
    }

    /**
     * 上下文是否有效
     *
     * @param context 上下文
     */
    @SuppressLint("ObsoleteSdkInt")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isContextAlive(Context context) {
        if (context == null) {
            return false;
        }
        // An Activity is itself a ContextThemeWrapper, so it enters this branch first; if its base
        // context is not an Activity, it falls through to the direct check below. Only one wrapper
        // level is unwrapped.
        if (context instanceof ContextThemeWrapper) {
            ContextThemeWrapper themeWrapper = (ContextThemeWrapper) context;
            if (themeWrapper.getBaseContext() instanceof Activity) {
                return isActivityAlive((Activity) themeWrapper.getBaseContext());
            }
        }
        if (context instanceof Activity) {
            return isActivityAlive((Activity) context);
        }
        // Any other context, such as the application context, is reported as not alive.
        return false;
    }

    public static boolean alwaysTrue() {
        return true;
    }

    /**
     * Reads the private field mView declared on the tab's runtime class. getDeclaredField does not
     * search superclasses, so a Tab subclass ends in NoSuchFieldException, which is logged and
     * gives null.
     */
    @WorkerThread
    private static View getTabCustomView(XYTabLayout.Tab tab) {
        View mCustomTextView;
        try {
            Field field = tab.getClass().getDeclaredField("mView");
            field.setAccessible(true);
            mCustomTextView = (View) field.get(tab);
            return mCustomTextView;
        } catch (NoSuchFieldException e) {
            WidgetsLog.logThrowable(e);
        } catch (IllegalAccessException e) {
            WidgetsLog.logThrowable(e);
        }
        return null;
    }

    @WorkerThread
    public static boolean hasNavigationBar(@NonNull Context context) {
        Resources resources = context.getResources();
        // The id is 0 when the framework has no such resource; the result is then
        // ViewConfiguration's permanent-menu-key answer.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id == 0) {
            return ViewConfiguration.get(context).hasPermanentMenuKey();
        }
        // qemu.hw.mainkeys 可覆盖系统的导航栏配置
        String sNavBarOverride = getSystemMainKeysProperty();
        // "1" forces no bar and "0" forces a bar; null or any other value falls back to the
        // framework resource.
        if ("1".equals(sNavBarOverride)) {
            return false;
        } else if ("0".equals(sNavBarOverride)) {
            return true;
        } else {
            return resources.getBoolean(id);
        }
    }

    public static void postOnIdle(Runnable action, long delay) {
        // After the delay, the idle handler is added to the queue of whatever thread runs this
        // runnable, so action runs on that thread's looper the next time its queue goes idle.
        DisplayUtils.postDelayed(() -> {
            MessageQueue.IdleHandler idleHandler = () -> {
                boolean keepWaiting = false;// remove idle
                action.run();
                // Returning false removes the handler after its first run, so action runs once.
                return keepWaiting;
            };
            Looper.myQueue().addIdleHandler(idleHandler);
        }, delay);
    }


    /**
     * One click action for two views, such as a tip's text and its circle; a missing view is skipped.
     */
    public static void setClickListeners(View first, View second, TipClickListener listener) {
        for (View view : new View[]{first, second}) {
            if (view != null) {
                // Each non-null view gets its own listener, which hands the clicked view to
                // listener.onClick.
                view.setOnClickListener(listener::onClick);
            }
        }
    }

    @SuppressLint("CheckResult")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @UiThread
    public static void runWhenAttached(Object view, TipClickListener clickListener) {
        // Reflection runs on an io thread; attach checks and posting happen after the switch to
        // the main thread. The argument must be an XYTabLayout.Tab or a View; anything else fails
        // the cast inside map.
        Observable.just(view)
                .subscribeOn(Schedulers.io())
                .map(t -> {
                    if (t instanceof XYTabLayout.Tab) {
                        // A one-element array can carry a null view out of map, which RxJava 2
                        // does not allow as a direct return value.
                        return new View[]{getTabCustomView((XYTabLayout.Tab) t)};
                    } else {
                        return new View[]{(View) t};
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(holder -> {
                    View targetView = holder[0];
                    // The action passes the resolved view, not the original argument, to the
                    // listener.
                    Runnable action = () -> clickListener.onClick(targetView);
                    if (targetView == null) {
                        View customView = null;
                        if (view instanceof XYTabLayout.Tab) {
                            customView = ((XYTabLayout.Tab) view).getCustomView();
                        }
                        // When no view could be resolved, the action never runs; the tab's public
                        // custom view is only logged.
                        WidgetsLog.logDebug("tab: mView反射失败 customView: " + (customView != null ? customView.toString() : "null"));
                    } else {
                        // API 19 and later use isAttachedToWindow; older versions treat a non-null
                        // window token as attached.
                        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && targetView.isAttachedToWindow()) || (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && targetView.getWindowToken() != null)) {
                            View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
                                @Override
                                public void onViewAttachedToWindow(View v) {

                                }

                                @Override
                                public void onViewDetachedFromWindow(View v) {
                                    v.removeCallbacks(action);
                                }
                            };
                            // The detach listener cancels the posted action if the view leaves the
                            // window before it runs; it stays registered afterward.
                            targetView.addOnAttachStateChangeListener(listener);
                            targetView.post(action);
                        } else {
                            // A one-element array lets the anonymous listener change the flag.
                            // Only the first attach posts the action; a later reattach does not
                            // post it again, even after a detach removed the pending action.
                            final boolean[] posted = {false};
                            targetView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                                @Override
                                public void onViewAttachedToWindow(View v) {
                                    if (!posted[0]) {
                                        posted[0] = true;
                                        v.post(action);
                                    }
                                }

                                @Override
                                public void onViewDetachedFromWindow(View v) {
                                    v.removeCallbacks(action);
                                }
                            });
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    @UiThread
    public static void runWhenAttachedDelayed(Object view, TipClickListener clickListener, long delayMillis) {
        Observable.just(view)
                .subscribeOn(Schedulers.io())
                .map(t -> {
                    if (t instanceof XYTabLayout.Tab) {
                        return new View[]{getTabCustomView((XYTabLayout.Tab) t)};
                    } else {
                        return new View[]{(View) t};
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(holder -> {
                    View targetView = holder[0];
                    Runnable action = () -> clickListener.onClick(targetView);
                    if (targetView == null) {
                        View customView = null;
                        if (view instanceof XYTabLayout.Tab) {
                            customView = ((XYTabLayout.Tab) view).getCustomView();
                        }
                        WidgetsLog.logDebug("tab: mView反射失败 customView: " + (customView != null ? customView.toString() : "null"));
                    } else {
                        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && targetView.isAttachedToWindow()) || (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && targetView.getWindowToken() != null)) {
                            View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
                                @Override
                                public void onViewAttachedToWindow(View v) {

                                }

                                @Override
                                public void onViewDetachedFromWindow(View v) {
                                    v.removeCallbacks(action);
                                }
                            };
                            targetView.addOnAttachStateChangeListener(listener);
                            targetView.postDelayed(action, delayMillis);
                        } else {
                            final boolean[] posted = {false};
                            targetView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                                @Override
                                public void onViewAttachedToWindow(View v) {
                                    if (!posted[0]) {
                                        posted[0] = true;
                                        v.postDelayed(action, delayMillis);
                                    }
                                }

                                @Override
                                public void onViewDetachedFromWindow(View v) {
                                    v.removeCallbacks(action);
                                }
                            });
                        }
                    }
                });
    }


    public static void runWhenTabAttached(Object parent, Object relative, TipClickListener action) {
        // The outer listener ignores its view argument and only starts the second wait, so
        // relative is resolved and posted only after parent's action runs on the main thread; if
        // parent cannot be resolved, action never runs.
        ViewUtils.runWhenAttached(parent, t1 -> ViewUtils.runWhenAttached(relative, action));
    }

}
