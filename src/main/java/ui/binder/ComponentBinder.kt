/*
 * Pairs an ItemViewBinder, exposed as binder, with a Linker2 built from the controller and
 * component whose types the generic bounds tie together.
 */
package ui.binder

import app.core.controller.Controller
import app.core.controller.ControllerConsumer
import app.core.controller.Linker2
import com.drakeet.multitype.ItemViewBinder

abstract class ComponentBinder<I : ItemViewBinder<*, *>, C : Controller<*, C, L>, L : Linker2<C, L, D>, D : ControllerConsumer<C>>(
    val binder: I, controller: C, component: D
) : Linker2<C, L, D>(controller, component)
