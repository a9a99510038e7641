package ui.binder

import app.core.controller.DependencyHolder
import app.core.controller.Linker2
import l.h.a.c

abstract class DependencyBinder<I : c<*, *>, L : Linker2<*, *, *>, D>(dependency: D)
    : DependencyHolder<L, D>(dependency) {

    abstract fun dependency(): I
}
