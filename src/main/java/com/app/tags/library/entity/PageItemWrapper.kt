package com.app.tags.library.entity

import app.sticker.PageItem

/**
 * The server's answer for one page (its current name, subtitle, link), as the raw body reads.
 */
class PageItemWrapper {
    var data: PageItem? = null

    fun unwrap(): PageItem? = data
}
