/*
 * Supplies the recycler item controller for KnowledgeCategory items. createLinker builds a
 * KnowledgeCategoryLinker through KnowledgeCategoryBuilder, and createViewHolder wraps a given
 * linker in a BindingHolder, so a linker must exist before its holder is made. Both methods
 * receive a data-update subject carrying an Int supplier, the item and an extra value, and a
 * lifecycle subject carrying events paired with an Int.
 */
package app.knowledge.category

import android.view.ViewGroup
import app.core.controller.Linker2
import app.recyclerview.inject.BindingHolder
import app.recyclerview.inject.DependencyItemController
import app.recyclerview.inject.LifecycleEvent
import com.lorvodex.top.knowledge.bean.KnowledgeCategory

class CategoryBuilder(
    dependency: KnowledgeCategoryBuilder.CategoryItemDependency,
    attachChild: (Linker2<*, *, *>) -> Unit,
    isAttached: (Linker2<*, *, *>) -> Boolean
) : DependencyItemController<KnowledgeCategory, BindingHolder<KnowledgeCategory, KnowledgeCategoryLinker>, KnowledgeCategoryLinker, KnowledgeCategoryBuilder.CategoryItemDependency>(
    dependency,
    attachChild,
    isAttached
) {

    override fun createViewHolder(
        linker: KnowledgeCategoryLinker,
        updateDataPublishSubject: io.reactivex.subjects.BehaviorSubject<Triple<() -> Int, KnowledgeCategory, Any?>>,
        lifecycleChangePublishSubject: io.reactivex.subjects.BehaviorSubject<Pair<LifecycleEvent, Int>>
    ): BindingHolder<KnowledgeCategory, KnowledgeCategoryLinker> =
        BindingHolder(linker, updateDataPublishSubject, lifecycleChangePublishSubject)

    /**
     * Each call makes a new KnowledgeCategoryBuilder from whatever getDependency() returns, then
     * builds the linker with the parent and both subjects.
     */
    override fun createLinker(
        parent: ViewGroup,
        updateDataPublishSubject: io.reactivex.subjects.BehaviorSubject<Triple<() -> Int, KnowledgeCategory, Any?>>,
        lifecycleChangePublishSubject: io.reactivex.subjects.BehaviorSubject<Pair<LifecycleEvent, Int>>
    ): KnowledgeCategoryLinker = KnowledgeCategoryBuilder(getDependency()).build(
        parent,
        updateDataPublishSubject,
        lifecycleChangePublishSubject
    )
}
