/*
 * A ListView that measures itself tall enough to show every row, for placement inside a scrolling
 * parent. It also keeps a ParentScrollView reference, set through setParentSlidingUpScrollView.
 */
package app.util3;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class SlidingUpListView extends ListView {
    public ParentScrollView parentScrollView;
    public SlidingUpListView self;
    public boolean isPendingScroll;
    public final int threshold = 30;
    public boolean isScrollAtTop = false;
    public boolean isScrollAtBottom = false;

    public SlidingUpListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        self = this;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge size lets ListView measure every row and report their total height.
        // The value is shifted right by 2 because a MeasureSpec keeps its mode in the top two
        // bits, so the size must fit in 30 bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public void setParentSlidingUpScrollView(ParentScrollView parentSlidingUpScrollView) {
        this.parentScrollView = parentSlidingUpScrollView;
    }

    public void onScrollStart() {
    }

    public void onScrollEnd() {
    }
}
