/*
 * Supplies the host activity's component view by building it through IndexBuilder, passing a fresh
 * ItemFactory as its dependencies.
 */
package com.telnono.index

import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ComponentView
import app.index.IndexBuilder

class IndexActivity : HostActivity() {
    /**
     * Adds no members of its own.
     */
    class ItemFactory: IndexBuilder.IndexDependencies

    override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *>? {
        return IndexBuilder(ItemFactory()).build(parentViewGroup, this)
    }
}
