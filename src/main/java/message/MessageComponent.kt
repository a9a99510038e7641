package message

import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ComponentView
import lib.component.core.api.contract.Component

/**
 * What the message module offers the index screen: the message tab's page (given the index
 * screen's component), or null when the module has none to give.
 */
interface MessageComponent {

    fun create(parentComponent: Component, parentViewGroup: ViewGroup, activity: HostActivity): ComponentView<*, *, *, *>?
}
