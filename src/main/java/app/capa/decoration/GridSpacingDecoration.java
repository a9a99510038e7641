/*
 * Sets item offsets for a RecyclerView that must use a StaggeredGridLayoutManager, and can paint
 * those offset areas in one solid colour. getItemOffsets picks offsets from the item view's class
 * and span index: full-span items get none, and the position of the last full-span item is kept in
 * fullSpanEnd so that the two items after it get a full top gap. onDraw runs only when a
 * non-transparent colour was given, and fills the band between each child's decorated bounds and
 * its own bounds. The casts to the staggered layout manager and its layout params throw for any
 * other layout manager.
 */
package app.capa.decoration;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.annotation.ColorInt;

import app.util3.widget.CardContainerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * Computed once at class load from the system display metrics, so it ignores density changes
     * made later.
     */
    private static final int DEFAULT_SPACING = dpToPx(8);

    private static final int SMALL_SPACING = dpToPx(3);

    /**
     * Top offset for FrameLayout or LinearLayout items in the first two positions after a
     * full-span item.
     */
    private static final int MEDIUM_SPACING = dpToPx(5);

    private int spacing;

    @ColorInt
    private int color;

    /**
     * Created only when the colour is not transparent; onDraw checks it before drawing.
     */
    private Paint paint;

    private int spanCount;

    // Position of the last full-span item; the items right after it get a top offset.
    private int fullSpanEnd = -1;

    /**
     * Defaults to 8dp spacing, a transparent colour and a spanCount of 0.
     */
    public GridSpacingDecoration() {
        this(DEFAULT_SPACING, Color.TRANSPARENT);
    }

    public GridSpacingDecoration(int spacing, int color) {
        this(spacing, color, 0);
    }

    public GridSpacingDecoration(int spacing, @ColorInt int color, int spanCount) {
        this.spacing = spacing;
        this.color = color;
        if (color != Color.TRANSPARENT) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(color);
        }
        // Used only to reset fullSpanEnd; with the default 0, the reset value is -1, so positions
        // 0 and 1 count as first-row items again.
        this.spanCount = spanCount;
    }

    public int getSpacing() {
        return spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        StaggeredGridLayoutManager.LayoutParams params =
                (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int pos = parent.getChildAdapterPosition(view);

        if (params.isFullSpan()) {
            outRect.bottom = outRect.left = outRect.right = outRect.top = 0;
            fullSpanEnd = Math.max(fullSpanEnd, pos);
        } else {
            if (fullSpanEnd == pos) {
                fullSpanEnd = spanCount - 1;
            }
            int lp = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            if (view instanceof CardView || view instanceof CardContainerView || view instanceof ConstraintLayout) {
                StaggeredGridLayoutManager lm = (StaggeredGridLayoutManager) parent.getLayoutManager();
                // Even spans get the full gap on the left and half on the right, and odd spans the
                // reverse. With spacing 16, span 0 gets left 16 and right 8, and span 1 gets left
                // 8 and right 16, so two columns end up 16 apart with 16 at each outer edge.
                outRect.left = lp % 2 == 0 ? spacing : spacing >> 1;
                outRect.right = lp % 2 == 0 ? (spacing >> 1) : spacing;
                // Both of the two positions after fullSpanEnd get the full top gap. With
                // fullSpanEnd -1, these are positions 0 and 1. All other items get half, which
                // adds up with the previous item's half bottom.
                outRect.top = pos == fullSpanEnd + 1 ? spacing : (pos == fullSpanEnd + 2 ? spacing : (spacing >> 1));
                // Gives the full gap below items that count as the last row. With 2 spans and 10
                // items, only position 9 qualifies (9 + 2 > 10), and position 8 does not (8 + 2 =
                // 10).
                outRect.bottom = pos + lm.getSpanCount() > lm.getItemCount() ?
                        spacing : (spacing >> 1);
            } else if (view instanceof FrameLayout || view instanceof LinearLayout) {
                // Negative side offsets make neighbouring items overlap by the spacing
                int equalSpacing = spacing + 1;
                // Even spans pull their right edge in and odd spans pull their left edge in. With
                // spacing 16, the offset is -17 on that side.
                outRect.left = lp % 2 == 0 ? 0 : -(equalSpacing);
                outRect.right = lp % 2 == 0 ? -(equalSpacing) : 0;
                outRect.top = pos == fullSpanEnd + 1 ?
                        MEDIUM_SPACING :
                        (pos == fullSpanEnd + 2 ? MEDIUM_SPACING : 0);
                outRect.bottom = 0;
            } else {
                // Every other view type gets a top gap, and a right gap only in span 0.
                outRect.top = spacing;
                outRect.left = 0;
                outRect.right = lp == 0 ? spacing : 0;
                outRect.bottom = 0;
            }
        }
    }


    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 3dp at density
     * 2.75 gives 8.25 + 0.5 = 8.75, which truncates to 8. A density of 1 is used when the system
     * returns no metrics.
     */
    private static int dpToPx(float dp) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = 1.0f;
        if (metrics != null) {
            density = metrics.density;
        }
        return (int) (dp * density + 0.5f);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (color != Color.TRANSPARENT) {
            if (paint != null) {
                RecyclerView.LayoutManager layoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();
                int childCount = parent.getChildCount();

                // Fill the offset areas around each child with the paint colour
                for (int i = 0; i < childCount; i++) {
                    View child = parent.getChildAt(i);
                    int left = layoutManager.getDecoratedLeft(child);
                    int top = layoutManager.getDecoratedTop(child);
                    int right = layoutManager.getDecoratedRight(child);
                    int bottom = layoutManager.getDecoratedBottom(child);

                    // The four rectangles cover the left, top, right and bottom bands between the
                    // decorated bounds, which include the offsets, and the child's own edges.
                    c.drawRect(left, top, child.getLeft(), bottom, paint);
                    c.drawRect(left, top, right, child.getTop(), paint);
                    c.drawRect(child.getRight(), top, right, bottom, paint);
                    c.drawRect(left, child.getBottom(), right, bottom, paint);
                }
            }
        }
    }
}
