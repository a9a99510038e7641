/*
 * Keeps the parent component so that callers supply only the attach callbacks when creating each
 * KnowledgePagesBuilder.
 */
package app.knowledge.page.inject

import app.core.controller.Linker2

class KnowledgePagesBuilderFactory (private val dependency: KnowledgePagesViewBuilder.ParentComponent) {
    fun build(attachChild:((Linker2<*,*,*>) -> Unit), isAttach: ((Linker2<*, *, *>) -> Boolean)):KnowledgePagesBuilder = KnowledgePagesBuilder(dependency,attachChild,isAttach)
}
