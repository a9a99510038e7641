/*
 * Controller base that keeps a visible flag and runs the overridable onShow or onHide hook only
 * when that flag actually changes.
 */
package viewpager2.linker

import app.core.controller.Controller
import app.core.controller.LifecycleComponent
import app.core.controller.Linker2

open class VisibilityLinker<
        P : LifecycleComponent, C : Controller<P, C, L>, L : Linker2<C, L, *>
        >(
) : Controller<P, C, L>() {
    private var showTimes = 0
    var visible = false

    fun hide() {
        if (visible) {
            onHide()
            visible = false
        }
    }

    open fun onHide() = Unit

    fun show() {
        if (!visible) {
            // showTimes is 0 only before the first show, so show, hide, show passes true, then
            // false.
            onShow(showTimes == 0)
            visible = true
            showTimes++
        }
    }

    open fun onShow(firstTime: Boolean) = Unit
}
