/*
 * Gives grid items even gaps and leaves the first headerCount items and full-row items with no
 * offsets. The column is the position after the headers modulo spanCount, which assumes every
 * other item takes one span.
 */
package widget.recycler.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int headerCount;
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge, int headerCount) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.headerCount = headerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Headers are left out of the column math, but span sizes are looked up by raw adapter
        // position, the index SpanSizeLookup takes.
        int adapterPosition = parent.getChildAdapterPosition(view) - headerCount;
        int itemPosition = parent.getChildAdapterPosition(view);
        int spanSize = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
            if (gridLayoutManager.getSpanSizeLookup() != null) {
                spanSize = gridLayoutManager.getSpanSizeLookup().getSpanSize(itemPosition);
            }
        }
        if (adapterPosition < 0 || spanSize == this.spanCount) {
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
            return;
        }
        int column = (adapterPosition) % spanCount;
        if (includeEdge) {
            // Example with 3 columns and spacing 30: lefts are 30, 20, 10 and rights 10, 20, 30,
            // so the outer edges and each inner gap (10 + 20) are all 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (adapterPosition < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;

        } else {
            // Same example without edges: lefts are 0, 10, 20 and rights 20, 10, 0. Inner gaps
            // stay 30, outer edges are 0, and only rows after the first get a top gap.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (adapterPosition >= spanCount) {
                outRect.top = spacing;
            }
        }
    }

}
