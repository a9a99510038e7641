/*
 * Keeps an ItemViewBinder as binder and passes the controller to ControllerHolder to hold.
 */
package ui.binder

import app.core.controller.Controller
import app.core.controller.ControllerHolder
import com.drakeet.multitype.ItemViewBinder

abstract class ControlledBinder<I : ItemViewBinder<*, *>, C : Controller<*, *, *>>(val binder: I, controller: C)
    : ControllerHolder<C>(controller)
