/*
 * Hosts the secret settings screen by building its content from a SecretBuilder router and caches
 * views looked up by id in a map created on first lookup.
 */
package com.lorvodex.top.settings.secret

import android.view.View
import android.view.ViewGroup
import app.settings.secret.SecretBuilder
import app.core.controller.ComponentView
import app.base.HostActivity

class SecretActivity : HostActivity() {

    // Views already looked up by id, including ids that resolved to null
    private var viewCache: HashMap<Int, View?>? = null

    override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *>? {
        // A new ContentFactory and builder are made on every call, and the activity itself is
        // passed as the second argument.
        return SecretBuilder(ContentFactory()).createRouter(parentViewGroup, this)
    }

    class ContentFactory : SecretBuilder.Dependency

    fun clearViewCache() {
        viewCache?.clear()
    }

    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A stored null counts as a miss, so an id with no view is searched again on every call.
        if (view == null) {
            view = findViewById(id)
            viewCache!!.put(id, view)
        }
        return view
    }
}
