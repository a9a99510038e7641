package com.lorvodex.top.router.pages

/**
 * A screen of the app's own links: the router opens it by [url], with [toBundle] as the link's
 * extras (its fields by name).
 */
abstract class Page : com.lorvodex.android.xhscomm.router.page.Page() {

    /** The link the router opens the page by. */
    abstract val url: String
}
