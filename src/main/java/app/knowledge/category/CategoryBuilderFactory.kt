/*
 * Holds one CategoryItemDependency and passes it into every CategoryBuilder it builds, so
 * controllers made with different attach callbacks share that dependency.
 */
package app.knowledge.category

import app.core.controller.Linker2

class CategoryBuilderFactory(
    private val dependency: KnowledgeCategoryBuilder.CategoryItemDependency
) {

    fun build(
        attachChild: (Linker2<*, *, *>) -> Unit,
        isAttach: (Linker2<*, *, *>) -> Boolean
    ): CategoryBuilder = CategoryBuilder(
        dependency,
        attachChild,
        isAttach
    )
}
