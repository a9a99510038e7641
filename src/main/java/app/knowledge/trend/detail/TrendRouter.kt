/*
 * Adapts KnowledgeTrend items to DependencyItemController. It builds each item's TrendDetailRouter
 * through TrendItemBuilder, then wraps that router in a BindingHolder. The two BehaviorSubjects,
 * for item updates and lifecycle events, are handed on unchanged to both the router and the
 * holder.
 */
package app.knowledge.trend.detail

import android.view.ViewGroup
import app.core.controller.Linker2
import app.recyclerview.inject.BindingHolder
import app.recyclerview.inject.DependencyItemController
import app.recyclerview.inject.LifecycleEvent
import com.lorvodex.top.knowledge.bean.KnowledgeTrend
import io.reactivex.subjects.BehaviorSubject

class TrendRouter(
dependency: TrendItemBuilder.Dependency,
attachChild: (Linker2<*, *, *>) -> Unit,
isAttached: (Linker2<*, *, *>) -> Boolean
) : DependencyItemController<KnowledgeTrend, BindingHolder<KnowledgeTrend, TrendDetailRouter>, TrendDetailRouter, TrendItemBuilder.Dependency>(
    dependency,
    attachChild,
    isAttached
) {

    /**
     * Takes a TrendDetailRouter that was already built as `linker`, so this step only wraps it and
     * builds no views.
     */
    override fun createViewHolder(
        linker: TrendDetailRouter,
        updateDataPublishSubject: BehaviorSubject<Triple<() -> Int, KnowledgeTrend, Any?>>,
        lifecycleChangePublishSubject: BehaviorSubject<Pair<LifecycleEvent, Int>>
    ): BindingHolder<KnowledgeTrend, TrendDetailRouter> {
        // The holder gets the same subject instances as the linker, so both see the same update
        // and lifecycle values.
        return BindingHolder<KnowledgeTrend, TrendDetailRouter>(
            linker,
            updateDataPublishSubject,
            lifecycleChangePublishSubject
        )
    }

    /**
     * Makes a new TrendItemBuilder on each call, using the dependency from getDependency().
     */
    override fun createLinker(
        parent: ViewGroup,
        updateDataPublishSubject: BehaviorSubject<Triple<() -> Int, KnowledgeTrend, Any?>>,
        lifecycleChangePublishSubject: BehaviorSubject<Pair<LifecycleEvent, Int>>
    ): TrendDetailRouter = TrendItemBuilder(getDependency()).buildHolder(parent, updateDataPublishSubject, lifecycleChangePublishSubject)

}
