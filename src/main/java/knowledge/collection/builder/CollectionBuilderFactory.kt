/*
 * Holds one CollectionDependency and hands it to every CollectionBuilder it creates, so callers
 * supply only the two attach callbacks.
 */
package knowledge.collection.builder

import app.core.controller.Linker2

/**
 * 专辑关联factory
 */
class CollectionBuilderFactory constructor(private val dependency: CollectionViewBuilder.CollectionDependency) {

    fun createCollectionBuilder(
        attachChild: (linker: Linker2<*, *, *>) -> Unit,
        isAttach: (linker: Linker2<*, *, *>) -> Boolean
    ): CollectionBuilder {
        return CollectionBuilder(dependency, attachChild, isAttach)
    }
}
