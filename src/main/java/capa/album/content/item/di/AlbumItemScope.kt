/*
 * Adapts the item builder to the list controller base class. createLinker builds a router for a
 * new row, and createViewHolder wraps that router with the same two subjects, so values pushed
 * into them reach that item's component. The dependency and both attach callbacks go straight to
 * the base class.
 */
package capa.album.content.item.di

import android.view.ViewGroup
import app.core.controller.Linker2
import app.recyclerview.inject.BindingHolder
import app.recyclerview.inject.DependencyItemController
import app.recyclerview.inject.LifecycleEvent

class AlbumItemScope(
    dependency: AlbumItemBuilder.AlbumItemDependency,
    attachChild: (Linker2<*, *, *>) -> Unit,
    isAttached: (Linker2<*, *, *>) -> Boolean
) :
    DependencyItemController<AlbumMediaItem, BindingHolder<AlbumMediaItem, AlbumItemRouter>, AlbumItemRouter, AlbumItemBuilder.AlbumItemDependency>(
        dependency,
        attachChild,
        isAttached
    ) {
    override fun createLinker(
        parent: ViewGroup,
        updateDataPublishSubject: io.reactivex.subjects.BehaviorSubject<Triple<() -> Int, AlbumMediaItem, Any?>>,
        lifecycleChangePublishSubject: io.reactivex.subjects.BehaviorSubject<Pair<LifecycleEvent, Int>>
    ): AlbumItemRouter {
        // Creates a fresh builder on each call and hands the BehaviorSubjects over as plain
        // Observables; a subscriber that arrives after an emission still receives the latest
        // value.
        return AlbumItemBuilder(getDependency()).build(
            parent,
            updateDataPublishSubject,
            lifecycleChangePublishSubject
        )
    }

    override fun createViewHolder(
        linker: AlbumItemRouter,
        updateDataPublishSubject: io.reactivex.subjects.BehaviorSubject<Triple<() -> Int, AlbumMediaItem, Any?>>,
        lifecycleChangePublishSubject: io.reactivex.subjects.BehaviorSubject<Pair<LifecycleEvent, Int>>
    ): BindingHolder<AlbumMediaItem, AlbumItemRouter> {
        return BindingHolder(linker, updateDataPublishSubject, lifecycleChangePublishSubject)
    }
}
