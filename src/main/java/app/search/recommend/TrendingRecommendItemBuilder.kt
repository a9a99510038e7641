/*
 * Assembles one trending-recommendation list item. build inflates the item layout, creates a
 * RecommendController, and builds a Dagger component from the shared ItemDependency plus an
 * ItemModule. That module carries the view, the controller and the item's update and lifecycle
 * streams. The module also extends ViewHolder, and its providers expose a presenter over the view
 * and the two streams, each scoped to that component. The result is a RecommendViewHolder bundling
 * view, controller and component.
 */
package app.search.recommend

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.recyclerview.inject.LifecycleEvent
import app.search.model.SearchHint
import com.telnono.search.R
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.subjects.Subject
import javax.inject.Scope

class TrendingRecommendItemBuilder :
    ViewBuilder<View, RecommendViewHolder, TrendingRecommendItemBuilder.ItemDependency> {

    constructor(dependency: ItemDependency) : super(dependency)

    /**
     * attachToRoot is false, so the parent only supplies layout params and the list itself adds
     * the view later.
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): View =
        inflater.inflate(
            R.layout.search_trending_recommend_item_layout,
            parentViewGroup,
            false
        )

    fun build(
        parentViewGroup: ViewGroup,
        updateObservable: Observable<Triple<() -> Int, SearchHint, Any?>>,
        lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
    ): RecommendViewHolder {
        val view = inflate2(parentViewGroup)
        val interactor = RecommendController()
        // One component per item means each ItemScope provider yields a single presenter per
        // holder, not one shared across rows.
        val component = DaggerTrendingRecommendItemBuilder_ItemComponent.builder()
            .itemDependency(dependency)
            .itemModule(
                ItemModule(
                    view,
                    interactor,
                    updateObservable,
                    lifecycleObservable
                )
            )
            .build()
        return RecommendViewHolder(view, interactor, component)
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class ItemScope

    @ItemScope
    @Component(
        dependencies = [ItemDependency::class],
        modules = [ItemModule::class]
    )
    interface ItemComponent :
        ControllerConsumer<RecommendController>

    interface ItemDependency {
        /**
         * Click sink shared by every item built from the same dependency, emitting an Int paired
         * with the clicked hint.
         */
        fun itemClickSubject(): Subject<Pair<Int, SearchHint>>
    }

    @Module
    class ItemModule(
        view: View,
        controller: RecommendController,
        private val updateObservable: Observable<Triple<() -> Int, SearchHint, Any?>>,
        private val lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
    ) : ViewHolder<View, RecommendController>(view, controller) {

        @Provides
        @ItemScope
        fun provideRouter(): RecommendPresenter {
            return RecommendPresenter(view)
        }

        @Provides
        @ItemScope
        fun getLifecycleObservable(): Observable<Pair<LifecycleEvent, Int>> {
            return lifecycleObservable
        }

        @Provides
        @ItemScope
        fun getUpdateObservable(): Observable<Triple<() -> Int, SearchHint, Any?>> {
            return updateObservable
        }
    }
}
