/*
 * Builds TrendRouter instances that share one Dependency, passing the attach callbacks through
 * unchanged.
 */
package app.knowledge.trend.detail

import app.core.controller.Linker2

class TrendBuilder(
    private val dependency: TrendItemBuilder.Dependency
    ) {

    /**
     * Each call returns a new router. Here `isAttach` becomes the router's `isAttached` argument.
     */
    fun build(attachChild: (Linker2<*, *, *>) -> Unit, isAttach: (Linker2<*, *, *>) -> Boolean): TrendRouter {
        return TrendRouter(dependency, attachChild, isAttach)
    }
}
