package com.lorvodex.widgets.recyclerviewwidget;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/** Layout helpers for lists. */
public final class RVUtils {
    private RVUtils() {
    }

    /** Lays the list out in the given number of vertical staggered columns. */
    public static void setupLayoutManager(RecyclerView list, int spanCount) {
        list.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
    }
}
