package com.lorvodex.widgets.recyclerviewwidget;

/**
 * Told when a list has scrolled near its last item, so that the next page can be loaded.
 */
public interface OnLastItemVisibleListener {
    void onLastItemVisible();
}
