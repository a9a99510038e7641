/*
 * Adjusts whether the parent view may take a touch gesture from this list, while the list's own
 * interception stays with RecyclerView. On a down event the parent is blocked. Each later move is
 * compared with the previous move's screen position. The parent is then allowed to intercept when
 * the motion is mostly vertical. With dragAble set, it is also allowed when the list sits at its
 * first or last item and the finger pulls further past that end. setIsInterceptEvent(false) turns
 * all of this off.
 */
package app.widget.loading.empty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

public class DragRecyclerView extends RecyclerView {

    // 斜率因子
    private static final float SLOPE_RATIO = 1.25F;

    /**
     * Screen position of the previous move event, not of the down event; it is updated at the end
     * of every handled move.
     */
    private float downX = 0;
    private float downY = 0;

    /**
     * Set on down so the first move only records a starting point instead of measuring from the
     * last gesture's final coordinates.
     */
    private boolean ignoreMove = false;

    // 父容器是否可滚动标示
    private boolean dragAble = false;

    /**
     * When false, onInterceptTouchEvent behaves exactly like a plain RecyclerView.
     */
    private boolean isIntercept = true;

    public DragRecyclerView(Context context) {
        super(context);
    }

    public DragRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DragRecyclerView(Context context, @Nullable AttributeSet attrs, int defAttr) {
        super(context, attrs, defAttr);
    }

    /**
     * Returns the first at least partly visible position for a LinearLayoutManager, which is
     * RecyclerView.NO_POSITION (-1) on an empty list, and 0 for any other layout manager or none.
     */
    public int getCurrentItem() {
        RecyclerView.LayoutManager manager = getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) return 0;
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
        return linearLayoutManager.findFirstVisibleItemPosition();
    }

    public boolean getDragable() {
        return this.dragAble;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isIntercept) {
            return super.onInterceptTouchEvent(ev);
        }
        // Raw coordinates are screen-relative, so the deltas do not depend on where this view sits
        // inside its parent.
        float moveX = ev.getRawX();
        float moveY = ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.ignoreMove = true;

                // Blocks the parent from the start; later moves may release it again.
                getParent().requestDisallowInterceptTouchEvent(true);

                break;
            case MotionEvent.ACTION_MOVE:
                // The down event never sets downX/downY, so this first move skips the slope test
                // and only stores its position below.
                if (this.ignoreMove) {
                    this.ignoreMove = false;
                } else {
                    if (this.dragAble) {
                        int firstVisibleItem;
                        int lastVisibleItem;
                        int totalItemCount;

                        float spaceX = moveX - this.downX;

                        // With dragAble set, the layout manager must be a LinearLayoutManager, as
                        // this cast is unchecked. Completely visible positions are used, so an end
                        // counts as reached only when its item is fully on screen.
                        LinearLayoutManager manager = (LinearLayoutManager) this.getLayoutManager();
                        firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition();
                        lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();

                        totalItemCount = manager.getItemCount();

                        // 到低部后未拉到最右,或者到顶部后未拉到最左时
                        if (((lastVisibleItem == (totalItemCount - 1)) && spaceX < 0) || ((firstVisibleItem == 0) && spaceX > 0)) {
                            // Example: with 5 items, position 4 fully visible and the finger
                            // moving left (spaceX < 0), the gesture goes to the parent and the
                            // slope test is skipped.
                            getParent().requestDisallowInterceptTouchEvent(false);
                            return super.onInterceptTouchEvent(ev);
                        }
                    }

                    // Deltas are between consecutive moves, and moves of 1 px or less on both axes
                    // change nothing. With slopeX 10, a slopeY of 12 is below 12.5, so the move
                    // counts as horizontal and the parent stays blocked; a slopeY of 13 lets it
                    // intercept.
                    float slopeX = Math.abs(moveX - this.downX);
                    float slopeY = Math.abs(moveY - this.downY);

                    if (slopeX > 1 || slopeY > 1) {
                        if (slopeY < SLOPE_RATIO * slopeX) {
                            // 水平滑动，拦截
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            // 垂直滑动，不拦截
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }

                this.downX = moveX;
                this.downY = moveY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                break;
            default:
                break;
        }

        // Every path returns RecyclerView's own decision; only the parent's permission is changed
        // here.
        return super.onInterceptTouchEvent(ev);
    }

    public void setDragable(boolean isDragable) {
        this.dragAble = isDragable;
    }

    public void setIsInterceptEvent(boolean isIntercept) {
        this.isIntercept = isIntercept;
    }
}
