/*
 * Stacks a full-size RippleView under a small centered dot to mark a guide point. Every
 * constructor calls init, which builds both children, adds the ripple first and gives the dot a
 * 6dp square size and a default background. The remaining methods pass ripple start, stop, colour
 * and radius through to the RippleView, and resize or restyle the dot.
 */
package com.lorvodex.tags.library.capacommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvodex.tags.library.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import lib.common.tags.core.widget.ripple.view.RippleView;
import xy.utils.device.DisplayUtils;

public class RippleGuideLayout extends FrameLayout {

    private Context context;
    private RippleView rippleView;
    private View mainView;

    public RippleGuideLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public RippleGuideLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RippleGuideLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        rippleView = new RippleView(context);
        mainView = new View(this.context);

            // MATCH_PARENT lets the ripple span the whole layout around the dot.
            FrameLayout.LayoutParams rippleLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
            rippleView.setLayoutParams(rippleLayoutParams);
        // Added before mainView because FrameLayout draws later children over earlier ones, which
        // keeps the dot above the ripple.
        addView(rippleView);
            // The default dot size is 6dp converted to pixels, so it scales with screen density.
            FrameLayout.LayoutParams mainLayoutParams = new FrameLayout.LayoutParams(DisplayUtils.dpToPx(6f),DisplayUtils.dpToPx(6f));
            mainLayoutParams.gravity = Gravity.CENTER;
            mainView.setLayoutParams(mainLayoutParams);
        addView(mainView);

        mainView.setBackgroundResource(R.drawable.tags_tag_guide_point_bg);
    }

    public void startRipple(int time,int count){
        rippleView.startRipple(time,count);
    }

    public void startRippleAt(int time,int count){
        rippleView.startRippleAt(time, count);
    }

    public void stopRipple(){
        rippleView.stopRipple();
    }

    /**
     * Takes a size in pixels with no dp conversion, unlike the default in init, and replaces the
     * layout params while keeping centered gravity.
     */
    public void setMainView(int size){
        FrameLayout.LayoutParams mainLayoutParams = new FrameLayout.LayoutParams(size,size);
        mainLayoutParams.gravity = Gravity.CENTER;
        mainView.setLayoutParams(mainLayoutParams);
    }

    public void setMainViewBg(@DrawableRes int resID){
        mainView.setBackgroundResource(resID);
    }

    /**
     * Expects a colour resource id rather than a colour value, and passes it straight to the
     * RippleView.
     */
    public void setRippleBg(@ColorRes int color){
        rippleView.setBackGroundColor(color);
    }

    public void setRippleRadius(int startRadiusDiff){
        rippleView.setRippleRadius(startRadiusDiff);
    }
}
