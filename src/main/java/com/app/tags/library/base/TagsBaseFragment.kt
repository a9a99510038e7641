package com.app.tags.library.base

import android.view.View
import app.lifecycle.VisibleFragment

/**
 * Base of the tag and sticker pages' fragments: a lifecycle scope for their subscriptions and a
 * cache of looked-up views.
 */
open class TagsBaseFragment : VisibleFragment() {

    open fun getViewById(id: Int): View? = getCachedView(id)

    /** Whether the page's view is there (between onCreateView and onDestroyView). */
    val isViewAttached: Boolean
        get() = view != null
}
