/*
 * Serves as the list item controller for KnowledgePages rows. The base DependencyItemController
 * receives the parent component and the attach callbacks. It calls createLinker to build a
 * KnowledgePagesRouter for a parent ViewGroup, and createViewHolder to wrap a router in a
 * BindingHolder. Both methods take the same two BehaviorSubjects, one for data updates and one for
 * lifecycle events, so the holder and the router's component share those streams.
 */
package app.knowledge.page.inject

import android.view.ViewGroup
import app.core.controller.Linker2
import app.recyclerview.inject.BindingHolder
import app.recyclerview.inject.DependencyItemController
import app.recyclerview.inject.LifecycleEvent
import com.lorvodex.top.knowledge.bean.KnowledgePages
import io.reactivex.subjects.BehaviorSubject

/**
 * description: KnowledgePagesBuilder
 */
class KnowledgePagesBuilder(dependency: KnowledgePagesViewBuilder.ParentComponent,
                            attachChild: ((Linker2<*, *, *>) -> Unit),
                            isAttached: ((Linker2<*, *, *>) -> Boolean))

    : DependencyItemController<KnowledgePages, BindingHolder<KnowledgePages, KnowledgePagesRouter>, KnowledgePagesRouter, KnowledgePagesViewBuilder.ParentComponent>(dependency,attachChild,isAttached) {

    /**
     * Builds no view itself; it only pairs the given router with the subjects, so values pushed to
     * them reach that router's injected observables.
     */
    override fun createViewHolder(
            linker: KnowledgePagesRouter,
            updateDataPublishSubject: BehaviorSubject<Triple<(() -> Int), KnowledgePages, Any?>>,
            lifecycleChangePublishSubject: BehaviorSubject<Pair<LifecycleEvent, Int>>): BindingHolder<KnowledgePages, KnowledgePagesRouter>
            = BindingHolder(linker,updateDataPublishSubject,lifecycleChangePublishSubject)

    /**
     * Each call creates a new KnowledgePagesViewBuilder over getDependency(), so every row gets
     * its own inflated view, interactor and component.
     */
    override fun createLinker(parent: ViewGroup,
                              updateDataPublishSubject: BehaviorSubject<Triple<(() -> Int), KnowledgePages, Any?>>,
                              lifecycleChangePublishSubject: BehaviorSubject<Pair<LifecycleEvent, Int>>): KnowledgePagesRouter
            = KnowledgePagesViewBuilder(getDependency()).buildRouter(parent,updateDataPublishSubject,lifecycleChangePublishSubject)

}
