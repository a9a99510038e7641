/*
 * Passes a dependency to DependencyHolder, and subclasses must supply the ItemViewBinder by
 * implementing dependency().
 */
package ui.binder

import app.core.controller.DependencyHolder
import app.core.controller.Linker2
import com.drakeet.multitype.ItemViewBinder

abstract class DependencyBinder<I : ItemViewBinder<*, *>, L : Linker2<*, *, *>, D>(dependency: D)
    : DependencyHolder<L, D>(dependency) {

    abstract fun dependency(): I
}
