package ui.binder

import app.core.controller.Controller
import app.core.controller.ControllerHolder
import l.h.a.c

/**
 * Keeps the binder beside the controller, which goes to ControllerHolder.
 */
abstract class ControlledBinder<I : c<*, *>, C : Controller<*, *, *>>(val binder: I, controller: C)
    : ControllerHolder<C>(controller)
