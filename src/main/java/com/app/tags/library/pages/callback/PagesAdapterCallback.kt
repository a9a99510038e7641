package com.app.tags.library.pages.callback

import android.view.View
import com.app.tags.library.entity.PagesDefaultItem

/**
 * Taps on the default page's rows that the page itself handles (a section's "more" row).
 */
interface PagesAdapterCallback {
    fun onItemClick(view: View, bean: PagesDefaultItem, position: Int)

    fun onItemLongClick(view: View, bean: PagesDefaultItem, position: Int)
}
