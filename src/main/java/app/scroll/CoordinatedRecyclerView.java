/*
 * Passes vertical drag distances from a RecyclerView to a ScrollListener, so another component can
 * react to pulls past the top of a grid. On each move, onTouchEvent measures the travel from the
 * touch-down point. Once shouldInterceptDrag finds the first grid item fully at the top, it
 * records the travel so far, and later distances are measured from that handoff instead. The
 * listener decides whether a move or a release is consumed, and unconsumed events fall through to
 * normal RecyclerView scrolling. Without a listener the view behaves as a plain RecyclerView.
 */
package app.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CoordinatedRecyclerView extends RecyclerView {

    private static final String TAG = CoordinatedRecyclerView.class.getSimpleName();

    /**
     * True from the first move that finds the list at its top until the gesture ends; while it is
     * set, dragOffset stays fixed.
     */
    private boolean dragging;
    /**
     * A raw screen coordinate, so the measured distance does not depend on where this view sits on
     * screen.
     */
    private float touchDownY;
    private int dragOffset;

    private ScrollListener listener;

    public CoordinatedRecyclerView(Context context) {
        super(context);
    }

    public CoordinatedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CoordinatedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The top is reached when position 0 is the first visible item and its top equals its top
     * decoration height, so no part of it is scrolled off. Only a GridLayoutManager is checked;
     * with any other layout manager this returns false.
     */
    private boolean shouldInterceptDrag(MotionEvent event) {

        final LayoutManager rawLayoutManager = this.getLayoutManager();
        if (rawLayoutManager instanceof GridLayoutManager) {

            final GridLayoutManager layoutManager =
                    (GridLayoutManager) rawLayoutManager;

            if (layoutManager.findFirstVisibleItemPosition() == 0 && layoutManager.findViewByPosition(0).getTop() == layoutManager.getTopDecorationHeight(layoutManager.findViewByPosition(0))) {
                if (! dragging) {
                    dragOffset = (int) (touchDownY - event.getRawY());
                    dragging = true;
                }

                return true;
            }
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            return super.onTouchEvent(event);
        }

        final int action = event.getAction();
        final int y = (int) event.getRawY();
        final int x = (int) event.getRawX();

        switch (action) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Clearing the flag lets the next gesture record a fresh dragOffset.
                dragging = false;
                if (listener.canHandleRelease()) {
                    listener.onRelease();
                    return true;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                touchDownY = event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                // Positive when the finger has moved up: down at 500 and now at 420 gives 80.
                final int deltaY = (int) (touchDownY - y);
                final boolean wasConsumed;

                if (shouldInterceptDrag(event)) {
                    // Subtracts the travel recorded at handoff, so the listener's distance continues
                    // from where list scrolling stopped; below the handoff point it is negative:
                    // dragOffset 80, deltaY 30 gives -50.
                    int offset = deltaY - dragOffset;

                    wasConsumed = listener.onDrag(x, y, 0, offset, true);
                } else {
                    wasConsumed = listener.onDrag(x, y, 0, deltaY,
                            shouldInterceptDrag(event));
                }

                // When the listener declines the move, the list scrolls normally through the
                // superclass.
                if (wasConsumed) {
                    return true;
                }
        }

        return super.onTouchEvent(event);
    }

    /**
     * Sets the Coordinator listener on this view in order to receive scroll events.
     *
     * @param listener Object that will be notified about the scroll events.
     */
    public void setCoordinatorListener(ScrollListener listener) {
        this.listener = listener;
    }
}
