/*
 * Plugs the knowledge collection item into a dependency-driven list item controller. createLinker
 * builds a KnowledgeCollectionBuilder through CollectionViewBuilder, and createViewHolder wraps
 * that linker in a BindingHolder together with the same update and lifecycle subjects.
 */
package knowledge.collection.builder

import android.view.ViewGroup
import app.core.controller.Linker2
import app.recyclerview.inject.BindingHolder
import app.recyclerview.inject.DependencyItemController
import app.recyclerview.inject.LifecycleEvent
import com.lorvodex.top.knowledge.bean.KnowledgeCollection
import io.reactivex.subjects.BehaviorSubject

/**
 * 专辑关联入口构建实现
 */
class CollectionBuilder constructor(
    dependency: CollectionViewBuilder.CollectionDependency,
    attachChild: (linker: Linker2<*, *, *>) -> Unit,
    isAttached: (linker: Linker2<*, *, *>) -> Boolean,
) :
    DependencyItemController<KnowledgeCollection, BindingHolder<KnowledgeCollection, KnowledgeCollectionBuilder>, KnowledgeCollectionBuilder, CollectionViewBuilder.CollectionDependency>(
        dependency,
        attachChild,
        isAttached
    ) {

    /**
     * Each call wraps the given linker in a new BindingHolder and passes both subjects on
     * unchanged.
     */
    override fun createViewHolder(
        linker: KnowledgeCollectionBuilder,
        updateDataPublishSubject: BehaviorSubject<Triple<() -> Int, KnowledgeCollection, Any?>>,
        lifecycleChangePublishSubject: BehaviorSubject<Pair<LifecycleEvent, Int>>
    ): BindingHolder<KnowledgeCollection, KnowledgeCollectionBuilder> {
        return BindingHolder(linker, updateDataPublishSubject, lifecycleChangePublishSubject)
    }

    override fun createLinker(
        parent: ViewGroup,
        updateDataPublishSubject: BehaviorSubject<Triple<() -> Int, KnowledgeCollection, Any?>>,
        lifecycleChangePublishSubject: BehaviorSubject<Pair<LifecycleEvent, Int>>
    ): KnowledgeCollectionBuilder {
        // A fresh CollectionViewBuilder is made from getDependency() on every call, so each linker
        // gets its own view, controller and component. The BehaviorSubjects travel on typed as
        // plain Observables.
        return CollectionViewBuilder(getDependency()).buildRouter(
            parent,
            updateDataPublishSubject,
            lifecycleChangePublishSubject
        )
    }
}
