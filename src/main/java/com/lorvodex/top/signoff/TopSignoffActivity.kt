/*
 * Hosts the signoff screen, building its content through SignoffBuilder.buildRouter and caching
 * views found by id in a map created on first lookup.
 */
package com.lorvodex.top.signoff

import android.view.View
import android.view.ViewGroup
import app.signoff.SignoffBuilder
import app.core.controller.ComponentView
import app.base.HostActivity

class TopSignoffActivity : HostActivity() {

    // Views already looked up by id, including ids that resolved to null
    private var viewCache: HashMap<Int, View?>? = null

    class ContentFactory : SignoffBuilder.Dependency

    override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *>? {
        // Each call creates its own ContentFactory and builder and passes this activity along with
        // the parent group.
        return SignoffBuilder(ContentFactory()).buildRouter(parentViewGroup, this)
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            // A null cached value is treated as absent, so a missing id is looked up again each
            // call.
            view = findViewById(id)
            viewCache!!.put(id, view)
        }
        return view
    }
}
