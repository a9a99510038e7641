package ui.toast;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvodex.utils.XYUtilsCenter;
import com.lorvodex.widgets.R;

/**
 * Shows the app's toasts: one at a time, in the mode (colours), position and debug look set last.
 * Called on the main thread (ToastUtils posts there).
 */
public final class ToastManager {
    /** Height of a toast in dp, for placing it above or below a point. */
    public static int toastHeight = 40;

    private static ToastMode mode = ToastMode.NORMAL_MODEL;
    private static boolean debugMode;
    private static int backgroundResource;
    private static int gravity;
    private static int xOffset;
    private static int yOffset;
    private static Toast current;

    private ToastManager() {
    }

    public static int getScreenHeight() {
        return XYUtilsCenter.getApp().getResources().getDisplayMetrics().heightPixels;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setBackgroundResource(int resource) {
        backgroundResource = resource;
    }

    public static void setMode(ToastMode toastMode) {
        mode = toastMode;
    }

    public static void setGravity(int toastGravity, int x, int y) {
        gravity = toastGravity;
        xOffset = x;
        yOffset = y;
    }

    /** Shows a toast of this layout and returns its view, for the caller to fill. */
    public static View showView(int layout) {
        View view = LayoutInflater.from(XYUtilsCenter.getApp()).inflate(layout, null);
        if (debugMode) {
            view.setBackgroundResource(backgroundResource);
        } else {
            view.setBackgroundResource(mode == ToastMode.LIGHT_MODEL ? R.drawable.widgets_toast_light
                    : R.drawable.widgets_toast_dark);
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(mode == ToastMode.LIGHT_MODEL ? 0xFF333333 : 0xFFFFFFFF);
            }
        }
        cancel();
        Toast toast = new Toast(XYUtilsCenter.getApp());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
        current = toast;
        return view;
    }

    public static void show(String message) {
        ((TextView) showView(R.layout.widgets_toast_layout)).setText(message);
    }

    public static void cancel() {
        if (current != null) {
            current.cancel();
            current = null;
        }
    }
}
