/*
 * Tracks whether a pager item's view is attached and visible to the user, and sends each
 * visibility change out in a fixed order: registered ItemListeners, the local onShow or onHide
 * hook, the controller's VisibilityLinker state, then nested item linkers. The isVisibleToUser
 * flag turns repeated show or hide calls into no-ops. A per-item counter tells listeners whether a
 * show is the first one.
 */
package viewpager2.linker

import android.view.View
import app.core.controller.ComponentView
import app.core.controller.ControllerConsumer
import app.core.controller.Linker2
import androidx.annotation.CallSuper
import java.util.concurrent.CopyOnWriteArrayList

open class ViewPagerItemLinker<V: View, C: VisibilityLinker<*, C, L>, L: Linker2<C, L, D>, D: ControllerConsumer<C>>(
    view: V,
    controller: C,
    component: D
) : ComponentView<V, C, L, D>(view, controller, component) {
    /**
     * Copy-on-write, so a listener can add or remove listeners while show or hide is iterating
     * without breaking the loop.
     */
    private val listeners = CopyOnWriteArrayList<ItemListener>()
    var isAttached: Boolean = false
    var isVisibleToUser: Boolean = false
    /**
     * Counts completed show calls, including those after a hide.
     */
    private var showTimes = 0

    @CallSuper
    override fun onAttach() {
        super.onAttach()
        isAttached = true
    }

    @CallSuper
    override fun onDetach() {
        super.onDetach()
        isAttached = false
    }

    fun addListener(listener: ItemListener) {
        listeners.add(listener)
    }

    // Notifies listeners, the controller and nested item linkers that this item is no longer visible
    fun hide() {
        if (isVisibleToUser) {
            listeners.forEach { it.onHide() }
            onHide()
            controller.hide()
            for (child in children) {
                (child as? ViewPagerItemLinker<*, *, *, *>)?.hide()
            }
            // Cleared only after every callback, so listeners and children still see the item as
            // visible while they run.
            isVisibleToUser = false
        }
    }

    fun onHide() = Unit

    fun onShow(firstTime: Boolean) = Unit

    fun removeListener(listener: ItemListener) {
        listeners.remove(listener)
    }

    // Notifies listeners, the controller and nested item linkers that this item became visible
    fun show() {
        if (!isVisibleToUser) {
            // For example, the first show sees 0 and passes true; a show after a hide sees 1 and
            // passes false.
            val firstTime = showTimes == 0
            listeners.forEach { it.onShow(firstTime) }
            onShow(firstTime)
            controller.show()
            for (child in children) {
                (child as? ViewPagerItemLinker<*, *, *, *>)?.show()
            }
            // Counter and flag change last, so callbacks still observe the pre-show state.
            showTimes++
            isVisibleToUser = true
        }
    }

    interface ItemListener {
        fun onShow(firstTime: Boolean)
        fun onHide()
    }
}
