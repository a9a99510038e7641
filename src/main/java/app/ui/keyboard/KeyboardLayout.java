/*
 * Detects the soft keyboard by comparing the window's visible frame with its first-seen bottom on
 * every global layout pass. When that difference changes, it notifies the registered listeners.
 * The first pass records the baseline and height without notifying. Later passes report shown with
 * the new height when it is positive, and hidden when it drops to zero or below. A separate layout
 * listener is called on every pass, whether or not anything changed.
 */
package app.ui.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class KeyboardLayout extends RelativeLayout {

    private List<KeyboardListener> keyboardListeners;
    private KeyboardLayout.LayoutListener layoutListener;
    private int lastKeyboardHeight = -1;
    private int keyboardHeight = -1;
    public int baseHeight = 0;
    public boolean keyboardShowing = false;
    private Context mContext;

    public KeyboardLayout(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must be an Activity, because the layout callback casts it to reach the
        // window.
        mContext = context;
        // 注册一个回调函数，当键盘状态发生变化时触发。在这个回调函数里，可以获取输入法键盘的高度，并通知监听者。
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                ((Activity) mContext).getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                // The first measured bottom becomes the keyboard-free baseline; for example, a
                // baseline of 1920 and a later bottom of 1200 give a keyboard height of 720.
                if (baseHeight == 0) {
                    baseHeight = r.bottom;
                }
                keyboardHeight = baseHeight - r.bottom;
                // Skips notifying on the first pass, when there is no previous height to compare
                // with.
                if (lastKeyboardHeight != -1) {
                    // Only a change fires listeners, so repeated layouts at the same height stay
                    // silent, while a shift from 720 to 680 fires onKeyboardShown again.
                    if (keyboardHeight != lastKeyboardHeight) {
                        if (keyboardHeight > 0) {
                            keyboardShowing = true;
                            if (null != keyboardListeners) {
                                for (KeyboardListener listener : keyboardListeners) {
                                    listener.onKeyboardShown(keyboardHeight);
                                }
                            }
                        } else {
                            keyboardShowing = false;
                            if (null != keyboardListeners) {
                                for (KeyboardListener listener : keyboardListeners) {
                                    listener.onKeyboardHidden();
                                }
                            }
                        }
                    }
                }
                lastKeyboardHeight = keyboardHeight;
                if (layoutListener != null) {
                    layoutListener.onLayout();
                }
            }
        });
    }

    /**
     * 添加键盘状态改变的监听者
     */
    public void addKeyboardListener(KeyboardListener listener) {
        if (keyboardListeners == null) {
            keyboardListeners = new ArrayList<>();
        }
        keyboardListeners.add(listener);
    }

    public void setLayoutListener(LayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    public void clearKeyboardListeners() {
        if (keyboardListeners != null && keyboardListeners.size() != 0) {
            keyboardListeners.clear();
        }
    }

    public boolean isKeyboardShowing() {
        return keyboardShowing;
    }

    /**
     * 回调接口
     */
    public interface KeyboardListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden();
    }

    public interface LayoutListener {
        void onLayout();
    }

}
