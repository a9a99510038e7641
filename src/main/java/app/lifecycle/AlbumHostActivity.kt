package app.lifecycle

import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ComponentView

/**
 * A host activity that shows its own views (set with setContentView) instead of a controller
 * tree; it keeps the host's lifecycle scope, so subscriptions can be bound to it.
 */
open class AlbumHostActivity : HostActivity() {

    override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *>? = null
}
