/*
 * A horizontal RecyclerView that decides during each gesture whether it or its parent receives
 * touch events. On DOWN it claims the gesture and records a tap time. On MOVE it checks horizontal
 * travel against the touch slop at the list edges, and elsewhere compares vertical to horizontal
 * travel. Each decision goes through applyDisallowIntercept, which sets both the parent's flag and
 * interceptEnabled. The final intercept result requires both the superclass's decision and
 * interceptEnabled.
 */
package com.telnono.notedetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MatrixHorizontalRecyclerView extends RecyclerView {

    /**
     * Screen coordinates of the last DOWN or decided MOVE; MOVE deltas are measured from here.
     */
    private float lastX = 0;
    private float lastY = 0;
    /**
     * Set by each constructor; edge swipes shorter than this fall through to the ratio test.
     */
    private int touchSlop;
    /**
     * Mirrors the last decision from applyDisallowIntercept; DOWN sets it false so nothing is
     * intercepted until a MOVE decides.
     */
    private boolean interceptEnabled = true;//是否允许拦截

    /**
     * Zero means no first tap is pending.
     */
    private long firstTapTime = 0;
    private long secondTapTime = 0;
    /**
     * Set by recordTap and cleared by the first rightward swipe at the start edge.
     */
    private boolean doubleTapped = false;
    /**
     * Milliseconds.
     */
    private static final long DOUBLE_TAP_TIMEOUT = 600;


    //水平滑动判定比例：dy < dx * 1.25 时视为水平滑动
    private static final float SWIPE_RATIO = 1.25f;

    /**
     * Pairs DOWN events: the first stores its time, the second measures the gap and clears
     * firstTapTime. For example, DOWNs at 1000 and 1400 ms give 400 < 600, which sets
     * doubleTapped; a third DOWN starts a new pair.
     */
    private void recordTap() {
        if (firstTapTime == 0) {
            firstTapTime = System.currentTimeMillis();
        } else {
            secondTapTime = System.currentTimeMillis();
            long timeGap = secondTapTime - firstTapTime;
            if (timeGap < DOUBLE_TAP_TIMEOUT) {
                // 识别双击
                doubleTapped = true;
            }
            firstTapTime = 0;
        }
    }

    private boolean handleInterceptTouch(MotionEvent event) {
        final float x = event.getRawX();
        final float y = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture before any MOVE arrives, so the parent cannot take it first.
                getParent().requestDisallowInterceptTouchEvent(true);
                interceptEnabled = false;
                lastX = x;
                lastY = y;

                //记录点击时间
                recordTap();
                break;
            case MotionEvent.ACTION_MOVE:
                //注意DOWN和MOVE事件坐标差
                float xDis = x - lastX;
                // Requires a LinearLayoutManager; any other layout manager makes this cast throw
                // ClassCastException.
                LinearLayoutManager mgr = (LinearLayoutManager) getLayoutManager();
                int firstCompletelyVisibleItemPosition = mgr.findFirstCompletelyVisibleItemPosition();
                int lastCompletelyVisibleItemPosition = mgr.findLastCompletelyVisibleItemPosition();
                int count = mgr.getItemCount();
                // The first item is fully shown and the finger moves right past the slop, so the
                // list cannot scroll further. The parent gets the gesture unless a double tap came
                // first.
                if (firstCompletelyVisibleItemPosition == 0
                        && xDis > touchSlop) {
                    //双击后允许拦截，否则交给父View处理
                    if (doubleTapped) {
                        applyDisallowIntercept(x, y, true);
                        doubleTapped = false;
                    } else {
                        applyDisallowIntercept(x, y, false);
                    }
                } else if (firstCompletelyVisibleItemPosition == 0
                        && xDis < -touchSlop) {
                    // A leftward swipe from the start edge stays with this view, whether there is
                    // one item or many.
                    if (count == 1) {
                        if (xDis < 0) {
                            applyDisallowIntercept(x, y, true);
                        } else {
                            applyDisallowIntercept(x, y, false);
                        }
                    } else {
                        applyDisallowIntercept(x, y, true);
                    }
                } else if (lastCompletelyVisibleItemPosition == count - 1
                        && xDis < -touchSlop) {
                    // At the end edge, swipes past the slop in either direction stay with this
                    // view.
                    applyDisallowIntercept(x, y, true);
                } else if (lastCompletelyVisibleItemPosition == count - 1
                        && xDis > touchSlop) {
                    applyDisallowIntercept(x, y, true);
                } else {
                    // A move counts as horizontal when dy < dx × 1.25. With dx 10, dy 12 stays
                    // here (12 < 12.5); dy 13 goes to the parent. Moves of at most 1 px on both
                    // axes decide nothing.
                    float dx = Math.abs(x - lastX);
                    float dy = Math.abs(y - lastY);
                    if (dx > 1 || dy > 1) {
                        if (dy < (dx * SWIPE_RATIO)) {
                            applyDisallowIntercept(x, y, true);
                        } else {
                            applyDisallowIntercept(x, y, false);
                        }
                    }
                    // Re-anchors even when undecided, so tiny moves never add up toward the
                    // threshold.
                    lastX = x;
                    lastY = y;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(event) && interceptEnabled;
    }

    private void initTouchSlop(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * One flag both tells the parent not to intercept and lets this view intercept, then
     * re-anchors the next MOVE delta.
     */
    private void applyDisallowIntercept(float x, float y, boolean disallowIntercept) {
        getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
        interceptEnabled = disallowIntercept;
        lastX = x;
        lastY = y;
    }

    public MatrixHorizontalRecyclerView(Context context) {
        super(context);
        initTouchSlop(context);
    }

    public MatrixHorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop(context);
    }

    public MatrixHorizontalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTouchSlop(context);
    }

    /**
     * Returns the first fully or partly visible position; 0 without a LinearLayoutManager, and
     * NO_POSITION when nothing is laid out.
     */
    public int getCurrentItem() {
        LayoutManager layoutManager = getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return 0;
        }
        return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return handleInterceptTouch(e);
    }
}
