package app.capa.videotemplate.toolbar

import android.view.View
import app.lifecycle.VisibleFragment

/**
 * Base of the creation screens' fragments: a lifecycle scope for their subscriptions, a cache of
 * looked-up views, and [onRelease] where a fragment lets go of what it holds when it is destroyed.
 */
open class BaseFragment : VisibleFragment() {

    open fun findCachedView(id: Int): View? = getCachedView(id)

    open fun clearCachedViews() = clearViewCache()

    open fun onRelease() {
    }

    override fun onDestroy() {
        super.onDestroy()
        onRelease()
    }
}
