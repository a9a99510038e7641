/*
 * Helps an activity hide the soft keyboard when a touch lands away from the focused text field,
 * and reports the screen's width-to-height ratio. hideKeyboardOnTouchOutside acts only on a down
 * event. It returns first if the touch is inside any ignored view. Otherwise it hides the keyboard
 * when the focused view is an EditText and the touch falls outside that view's bounds.
 */
package app.capa.util;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.List;

import app.capa.commons2.CapaLog;

/**
 * android 屏幕触摸事件的工具类
 */
public class TouchUtils {

    /**
     * 获得设备的屏幕比例 W:H
     * @param act activity
     * @return 返回设备的屏幕比例
     */
    public static float getScreenRatio(Activity act) {
        DisplayMetrics dm = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getRealMetrics(dm);

        float width = dm.widthPixels;
        float height = dm.heightPixels;
        CapaLog.logDebug("DisplayUtil", "width:" + width + "__height:" + height);
        // Uses the real display size, system bars included; 1080 by 2340 pixels, for example,
        // gives about 0.46.
        return width / height;
    }

    /**
     * 触摸非输入框区域时，隐藏虚拟键盘
     */
    public static void hideKeyboardOnTouch(Activity act, MotionEvent ev) {
        hideKeyboardOnTouchOutside(act, ev, null);
    }

    /**
     * 触摸非输入框和控制区区域时，隐藏虚拟键盘
     */
    public static void hideKeyboardOnTouchOutside(Activity act, MotionEvent ev, List<View> ignoreViews) {
        boolean isDown = (ev.getAction() == MotionEvent.ACTION_DOWN);
        if (isDown) {
            if (ignoreViews != null && !ignoreViews.isEmpty()) {
                int count = ignoreViews.size();
                for (int i = 0; i < count; ++i) {
                    View v = ignoreViews.get(i);
                    if (isTouchInsideView(v, ev)) {
                        return;
                    }
                }
            }
            View v = act.getCurrentFocus();
            // isOutsideEditText is false for a null focus, so v is non-null whenever hideSoftInput
            // runs.
            if (isOutsideEditText(v, ev)) {
                hideSoftInput(act, v.getWindowToken());
            }
        }
    }

    /**
     * A null token, as for a detached view, or a missing input service makes this a no-op.
     */
    private static void hideSoftInput(Context ctx, IBinder token) {
        if (token != null) {
            InputMethodManager imm = (InputMethodManager)
                    ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 判断当前触摸是否在EditText外部，不是EditText时返回false
     */
    public static boolean isOutsideEditText(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0], top = location[1];
            int bottom = top + v.getHeight(), right = left + v.getWidth();
            // Compares the event's own coordinates with the view's position in its window; the
            // bounds are exclusive, so a touch exactly on an edge counts as outside.
            return !(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom);
        } else {
            return false;
        }
    }

    /**
     * 判断当前触摸是否在指定View内部
     */
    public static boolean isTouchInsideView(View v, MotionEvent ev) {
        if (v != null && ev != null) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0], top = location[1];
            int bottom = top + v.getHeight(), right = left + v.getWidth();
            // Uses raw screen coordinates against the window position; edges count as outside, and
            // a null view or event gives false.
            return (ev.getRawX() > left && ev.getRawX() < right
                    && ev.getRawY() > top && ev.getRawY() < bottom);
        } else {
            return false;
        }
    }

}
