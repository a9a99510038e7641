package com.lorvodex.capa.lib.widget.gridlayout

/**
 * The paged grid of the creation panels; only its page callbacks are in the build, which the text
 * panel implements.
 */
class PagerGridLayoutManager {

    interface PageListener {
        fun onPageSelect(pageIndex: Int)

        fun onPageSizeChanged(pageSize: Int)
    }
}
