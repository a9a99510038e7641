/*
 * Lets a component view register and unregister ViewPagerItemLinker children, passing them to the
 * inherited addChild and removeChild.
 */
package viewpager2.linker

import android.view.View
import app.core.controller.ComponentView
import app.core.controller.Controller
import app.core.controller.ControllerConsumer
import app.core.controller.Linker2

abstract class ViewLinker<V : View, C : Controller<*, C, L>, L : Linker2<C, L, D>, D : ControllerConsumer<C>>(
    view: V,
    controller: C,
    component: D
) : ComponentView<V, C, L, D>(view, controller, component) {
    /**
     * Accepts only item linkers, so callers cannot attach other component types through this
     * method.
     */
    fun attachChild(childLinker: ViewPagerItemLinker<*, *, *, *>) {
        addChild(childLinker)
    }

    fun detachChild(childLinker: ViewPagerItemLinker<*, *, *, *>) {
        removeChild(childLinker)
    }
}
