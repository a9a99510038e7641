/*
 * A ViewPager that keeps an enclosing SwipeRefreshLayout from refreshing while pages are dragged
 * sideways. On touch it records the gesture start and walks up the parent chain to the nearest
 * SwipeRefreshLayout, caching it; a mostly horizontal move disables that layout, and release or
 * cancel clears the start and enables it again. setCanScroll(false) turns off both interception
 * and paging.
 */
package app.util3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

public class SwipeRefreshViewPager extends ViewPager {

    /**
     * Cached nearest SwipeRefreshLayout ancestor; while null, no enable or disable calls are made.
     */
    private SwipeRefreshLayout swipeRefresh;

    /**
     * Scaled touch slop in pixels, read during the ancestor search.
     */
    private int touchSlop;

    // -1 marks that no gesture start has been recorded yet
    private float downX = -1;

    private float downY = -1;

    private boolean searching = true, canScroll = true;

    public SwipeRefreshViewPager(Context context) {
        super(context);
    }

    public SwipeRefreshViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void findSwipeRefreshParent(MotionEvent event) {
        if (!this.searching) {
            return;
        }
        // Only the first event of a gesture records the start, so later moves measure distance
        // from the original touch point in screen coordinates.
        if (this.downX == -1) {
            this.downX = event.getRawX();
            this.downY = event.getRawY();
        }

        // Once a layout is cached, the ancestor walk and slop lookup are skipped.
        if (this.swipeRefresh != null) {
            return;
        }

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        View view = this;
        // The walk stops at the root, whose parent is not a View, so nothing outside the view tree
        // is cast.
        while (view.getParent() != null && view.getParent() instanceof View) {
            if (view.getParent() instanceof SwipeRefreshLayout) {
                swipeRefresh = (SwipeRefreshLayout) view.getParent();
                this.searching = true;
                break;
            }
            else if (!(view.getParent() instanceof View)) {
                this.searching = false;
                break;
            }
            view = (View) view.getParent();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            if (this.canScroll) return super.onInterceptTouchEvent(event);
            else return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // Returning true still consumes the events, so the rest of the gesture keeps coming to
            // this view.
            if (!this.canScroll) return true; //dont do anything if canScroll is false
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    findSwipeRefreshParent(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    findSwipeRefreshParent(event);
                    // Refresh is disabled once the horizontal move exceeds touch slop and either
                    // the vertical move is under twice the slop or the move is more horizontal
                    // than vertical. With slop 8, a 10px sideways drag disables it.
                    if (swipeRefresh != null && touchSlop < Math.abs(event.getRawX() - downX) && (
                                    touchSlop * 2 > Math.abs(downY - event.getRawY()) ||
                                    Math.abs(downY - event.getRawY()) < Math.abs(downX - event.getRawX())
                    )) swipeRefresh.setEnabled(false);
                    return super.onTouchEvent(event);
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // Resetting to -1 lets the next gesture record a fresh start point.
                    downX = -1;
                    downY = -1;
                    if (swipeRefresh != null) swipeRefresh.setEnabled(true);
                    return super.onTouchEvent(event);
            }
            return super.onTouchEvent(event);
        } catch (Exception e) {
            // Any failure ends as an unhandled event instead of crashing.
            e.printStackTrace();
            return false;
        }
    }

    public void setCanScroll(boolean scroll) {
        this.canScroll = scroll;
    }

}
