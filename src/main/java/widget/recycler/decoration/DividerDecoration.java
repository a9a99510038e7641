/*
 * Spaces the items of a StaggeredGridLayoutManager and paints the gaps. getItemOffsets sizes each
 * item's gap from its span and adapter position. onDraw fills, for every child, the band between
 * its decorated bounds and its own bounds with one paint color. Both methods cast without checks,
 * so the layout manager and the item layout params must be the staggered-grid kinds.
 */
package widget.recycler.decoration;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * 8 dp in pixels, computed once from the system display metrics when the class loads.
     */
    private static final int DEFAULT_SPACING = dpToPx(8);

    private int spacing;
    private Paint paint;

    /**
     * Color 0 is fully transparent, so the default instance spaces items without any visible fill.
     */
    public DividerDecoration() {
        this(DEFAULT_SPACING, 0);
    }

    public DividerDecoration(int spacing, int color) {
        this.spacing = spacing;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
    }

    private static int dpToPx(float dp) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Rounds half up: 8 dp at density 1.3 is 10.4 + 0.5 = 10.9, truncated to 10.
        return (int) (dp * (metrics != null ? metrics.density : 1) + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        if (params.isFullSpan()) { //占满一行的item不留间距
            outRect.left = 0;
            outRect.top = 0;
            outRect.right = 0;
            outRect.bottom = 0;
        } else {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();
            // Example with spacing 21 at density 2.625, where 1 dp = 3 px: span 0 gets left 21 and
            // right 0, and other spans get left 18 and right 21.
            outRect.left = (params.getSpanIndex() == 0 ? spacing : spacing - dpToPx(1));
            // Positions 0 and 1 get the full top gap, the rest half (21 / 2 = 10). For the bottom
            // gap, with 2 spans and 10 items only position 9 qualifies, since 9 + 2 > 10 but 8 + 2
            // is not.
            int childAdapterPosition = parent.getChildAdapterPosition(view);
            outRect.top = (childAdapterPosition == 0 || childAdapterPosition == 1) ? spacing : spacing / 2;
            outRect.right = (params.getSpanIndex() == 0 ? 0 : spacing);
            // Half bottom gap only when adapter position plus getSpanCount exceeds getItemCount; otherwise 0.
            outRect.bottom = ((childAdapterPosition + layoutManager.getSpanCount() > layoutManager.getItemCount()) ? (spacing / 2) : 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();
        // Four strips per child cover the left, top, right and bottom of its offset area, so the
        // corners are painted by two strips each.
        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            View child = parent.getChildAt(i);
            int left = layoutManager.getDecoratedLeft(child);
            int top = layoutManager.getDecoratedTop(child);
            int right = layoutManager.getDecoratedRight(child);
            int bottom = layoutManager.getDecoratedBottom(child);
            c.drawRect(left, top, child.getLeft(), bottom, paint);
            c.drawRect(left, top, right, child.getTop(), paint);
            c.drawRect(child.getRight(), top, right, bottom, paint);
            c.drawRect(left, child.getBottom(), right, bottom, paint);
        }
    }

    public int getSpacing() {
        return spacing;
    }

}
