/*
 * A ViewPager whose touch paging can be switched off: while locked it neither intercepts nor
 * handles touches, so swipes never change pages. The lock starts off; setLocked sets it and
 * toggleLocked flips it.
 */
package app.util3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class LockableViewPager extends ViewPager {

    private boolean locked;

    public LockableViewPager(Context context) {
        super(context);
        this.locked = false;
    }

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.locked = false;
    }

    public boolean isLocked() {
        return locked;
    }

    public void toggleLocked() {
        this.locked = !this.locked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!this.locked) {
            try {
                return super.onInterceptTouchEvent(event);
            }
            catch (IllegalArgumentException e) {
                // A failed interception is logged and treated as not intercepting rather than
                // thrown.
                WidgetsLog.logThrowable(e);
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When locked, the base handler never sees the event.
        return !this.locked && super.onTouchEvent(event);

    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
