/*
 * PopupWindow with every platform constructor passed straight through and one overridden
 * showAsDropDown that chooses how to place the popup under an anchor by API level. The call does
 * nothing while the popup is already showing or has no content view.
 */
package app.widgets.dropdown;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import xy.utils.device.ApkFileUtils;

/**
 * 下拉控件基类，主要是弹出的位置计算
 */
public class AnchoredPopupWindow extends PopupWindow {

    public AnchoredPopupWindow() {
        super();
    }

    public AnchoredPopupWindow(int width, int height) {
        super(width, height);
    }

    public AnchoredPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    public AnchoredPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public AnchoredPopupWindow(View contentView) {
        super(contentView);
    }

    public AnchoredPopupWindow(Context context) {
        super(context);
    }

    public AnchoredPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnchoredPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AnchoredPopupWindow(Context context, AttributeSet attrs, int
            defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        if (!isShowing() && getContentView() != null) {
            // On API 24 and up, when the anchor's context resolves to an Activity, the popup is
            // placed on the decor view at an absolute position: y is the anchor's top in its
            // window plus its height plus yoff, e.g. top 200, height 48, yoff 0 gives 248, while x
            // is xoff alone because the anchor's horizontal position is not used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                int[] location = new int[2];
                anchor.getLocationInWindow(location);
                Context topContext = ApkFileUtils.findActivity(anchor.getContext());
                if (topContext instanceof Activity) {
                    showAtLocation(((Activity) topContext).getWindow()
                            .getDecorView(), Gravity.NO_GRAVITY, xoff, yoff + location[1] + anchor.getHeight());
                } else {
                    super.showAsDropDown(anchor, xoff, yoff, gravity);
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                super.showAsDropDown(anchor, xoff, yoff, gravity);
            } else {
                // Below API 19 the gravity argument is dropped, since only the offset overload is
                // called.
                super.showAsDropDown(anchor, xoff, yoff);
            }
        }
    }

}
