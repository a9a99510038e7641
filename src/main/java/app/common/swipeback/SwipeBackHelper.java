/*
 * Connects an activity to a swipe-back layout. attachToActivity clears the window backgrounds,
 * inflates the layout, and registers a listener that turns the activity translucent when an edge
 * is touched. It then attaches the layout using the shared edge flag. The remaining methods
 * forward to that layout, so attachToActivity must run first; only findViewById checks for a
 * missing layout, and it returns null.
 */
package app.common.swipeback;

import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.lorvodex.xhstheme.R;
import com.lorvodex.xhstheme.view.swipeback.SwipeBackLayout;

public class SwipeBackHelper {

    private SwipeBackLayout swipeBackLayout;
    private Activity activity;

    /**
     * Static, so one value applies to every helper. It is read only inside attachToActivity, so a
     * change affects later attachments only.
     */
    public static int edgeFlag = 1;

    public SwipeBackHelper(Activity host) {
        this.activity = host;
    }

    public void destroy() {
        swipeBackLayout.destroy();
    }

    public <T extends View> T findViewById(int id) {
        if(swipeBackLayout != null) {
            return swipeBackLayout.findViewById(id);
        }
        return null;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    public void attachToActivity() {
        // Transparent backgrounds (color 0) let the activity beneath show through once onEdgeTouch
        // makes this window translucent.
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        activity.getWindow().getDecorView().setBackground(new ColorDrawable(0));
        swipeBackLayout = (SwipeBackLayout) LayoutInflater.from(activity).inflate(R.layout.xhs_theme_swipeback_base, null);
        swipeBackLayout.addSwipeListener(new SwipeBackLayout.SwipeListener(){

            @Override
            public void onEdgeTouch(int state) {
                // The activity must be translucent so the one below shows while swiping
                TranslucentUtils.convertToTranslucent(activity);
            }

            @Override
            public void onScrollOverThreshold() {

            }

            @Override
            public void onScrollStateChange(int position, float slideOffset) {

            }
        });
        swipeBackLayout.setEdgeTrackingEnabled(1);
        swipeBackLayout.attachToActivity(activity, edgeFlag);
    }

    public void releaseActivity() {
        swipeBackLayout.releaseActivity(activity);
    }

    public void startSlideAnimation(float speed, int[] shadowArray, int edge,
                                    AnimatorListenerAdapter animationListener) {
        swipeBackLayout.startSlideAnimation(speed, shadowArray, edge, animationListener);
    }
    public void setAnimFeedbackDisabled(boolean isAnimFeedbackUnable) {
        swipeBackLayout.setAnimFeedbackUnable(isAnimFeedbackUnable);
    }

    public void setGestureEnabled(boolean isGestureEnabled){
        swipeBackLayout.setEnableGesture(isGestureEnabled);
    }
}
