package ui.binder

import app.core.controller.LifecycleComponent
import l.h.a.c

/**
 * Attaches one binder to the LifecycleComponent lifecycle.
 */
abstract class SingleBinder<I : c<*, *>>(val binder: I) : LifecycleComponent()
