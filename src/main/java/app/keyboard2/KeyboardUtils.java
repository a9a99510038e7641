/*
 * Wraps the soft keyboard for an activity: it shows and hides the keyboard through
 * InputMethodManager, sets the window's soft input mode, and detects the keyboard by comparing the
 * visible window frame with the screen height on each global layout pass. Detection state lives in
 * static fields, so every activity that calls addKeyboardListener shares it. Each such call resets
 * the stored height before adding its own layout listener. isKeyboardShowing returns whatever the
 * latest layout pass wrote.
 */
package app.keyboard2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import app.ui.music.KeyboardAwareView;
import xy.utils.device.DisplayUtils;

/**
 * 键盘工具类
 * 提供键盘显示、隐藏、监听功能
 */
public class KeyboardUtils {
    // 键盘状态
    private static boolean isKeyboardShowing = false;
    /**
     * Last measured keyboard height minus the status bar height; it can go negative, and half of
     * it is the threshold between the shown and hidden branches.
     */
    private static int keyboardHeight = 0;
    /**
     * Set once a positive height has been announced; until then, layout passes with a negative raw
     * height are ignored.
     */
    private static boolean heightReported = false;
    
    // 键盘高度回调接口
    public interface KeyboardHeightCallback {
        void onKeyboardHeightChanged(int height);
        void onKeyboardStateChanged(int visibility);
        boolean isHandlingTouch();
    }
    
    /**
     * 键盘显示/隐藏回调
     */
    public interface KeyboardListener {
        void onKeyboardShown();
        void onKeyboardHidden();
    }
    
    /**
     * 添加键盘监听
     */
    public static void addKeyboardListener(Activity activity, KeyboardListener listener, KeyboardHeightCallback heightCallback) {
        // Listens on the first child of the content frame; getChildAt returns null before
        // setContentView has added one, and then no listener is registered.
        final View rootView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        if (rootView == null) return;
        
        // 监听键盘高度变化
        keyboardHeight = 0;
        heightReported = false;
        ViewTreeObserver observer = rootView.getViewTreeObserver();
        if (observer != null) {
            observer.addOnGlobalLayoutListener(() -> {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int screenHeight = DisplayUtils.getScreenHeight();
                // The raw height is the part of the screen not covered by the visible frame.
                // Example: a screen of 2000 with a frame from 0 to 1200 gives 800, and with a
                // status bar of 60 the stored height becomes 740, so a later pass must drop below
                // 370 to count as hidden.
                int height = screenHeight - (r.bottom - r.top);

                if (height < 0 && !heightReported) {
                    return;
                }

                // With the stored height at 0, any non-negative height takes this branch. A height
                // of 0 then stores minus the status bar height, which keeps later small heights
                // here without announcing shown.
                if (height >= (keyboardHeight / 2)) {
                    // 键盘显示
                    keyboardHeight = height - DisplayUtils.getStatusBarHeight(activity);
                    isKeyboardShowing = keyboardHeight > 0;

                    // Shown is only announced when the corrected height is positive, and
                    // isKeyboardShowing follows the same test.
                    if (listener != null && keyboardHeight > 0) {
                        heightReported = true;
                        listener.onKeyboardShown();
                    }
                } else {
                    // 键盘隐藏
                    isKeyboardShowing = false;
                    // Fires on every layout pass below the threshold, so listeners can be told
                    // more than once.
                    if (listener != null) {
                        listener.onKeyboardHidden();
                    }
                }
            });
        }
    }
    
    /**
     * 绑定键盘监听
     */
    public static void attachKeyboardCallback(Activity act, KeyboardHeightCallback callback) {
        // The overlay gets the callback before it is added at full size on top of the existing
        // content.
        KeyboardAwareView keyboardAwareView = new KeyboardAwareView(act);
        keyboardAwareView.setKeyboardHeightCallback(callback);
        act.addContentView(
                keyboardAwareView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        );
    }
    
    /**
     * 显示键盘
     */
    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }
    
    /**
     * 强制显示键盘
     */
    public static void forceShowKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (!imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)) {
                // Toggling makes the keyboard appear where showSoftInput alone has no effect.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }
    }
    
    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(View view) {
        // Returns silently when the view is null or not attached to a window, since hiding needs
        // its window token.
        if (view == null) return;
        IBinder token = view.getWindowToken();
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(token, 0);
            }
        }
    }
    
    /**
     * 是否显示键盘
     */
    public static boolean isKeyboardShowing() {
        return isKeyboardShowing;
    }
    
    /**
     * View 是否在键盘上
     */
    public static boolean isViewAboveKeyboard(View view, int keyboardHeight) {
        // Uses the keyboardHeight parameter, not the static field of the same name.
        if (view == null) return false;

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The view's bottom edge on screen.
        int viewY = location[1] + view.getHeight();
        // True when the view's bottom is at or above the keyboard's top, keyboardHeight up from the
        // screen's bottom. Example: a screen of 2000, a height of 600 and viewY of 1300 gives true.
        return viewY <= DisplayUtils.getScreenHeight() - keyboardHeight;
    }
    
    /**
     * 设置输入法模式
     */
    public static void setSoftInputMode(Activity activity, int softInputMode) {
        if (activity.isFinishing()) {
            return;
        }

        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        // Writes the attributes back only when the mode changes, which avoids a needless window
        // update.
        if (attributes.softInputMode != softInputMode) {
            attributes.softInputMode = softInputMode;
            activity.getWindow().setAttributes(attributes);
        }
    }
}
