/*
 * Builds one list item for a knowledge trend. buildHolder inflates the item view, creates a new
 * controller, and wires both into a Dagger component together with the caller's update and
 * lifecycle streams. It returns a router that holds all three. TrendModule supplies the scoped
 * objects, so each built holder gets its own presenter, adapter and stream bindings.
 */
package app.knowledge.trend.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.recyclerview.inject.LifecycleEvent
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.bean.KnowledgeTrend
import com.lorvodex.top.knowledge.item.trend.KnowledgeTrendView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope
import com.drakeet.multitype.MultiTypeAdapter
import io.reactivex.Observable

class TrendItemBuilder(dependency: Dependency) :
    ViewBuilder<KnowledgeTrendView, TrendDetailRouter, TrendItemBuilder.Dependency>(dependency) {

    /**
     * Each call produces a new view, controller and component, so nothing is shared between
     * holders built by separate calls.
     */
    fun buildHolder(
        parentViewGroup: ViewGroup,
        updateObservable: Observable<Triple<() -> Int, KnowledgeTrend, Any?>>,
        lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
    ): TrendDetailRouter {
        val view = inflate2(parentViewGroup)
        val controller = TrendDetailController()
        val component = app.knowledge.trend.detail.TrendComponent.builder()
            .setModule(dependency)
            .setComponent(TrendModule(view, controller, updateObservable, lifecycleObservable))
            .build()
        return TrendDetailRouter(view, controller, component)
    }

    /**
     * Inflates without attaching to the parent, so adding the view is left to the caller; the cast
     * throws if the layout's root is not a KnowledgeTrendView.
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): KnowledgeTrendView {
        return inflater.inflate(R.layout.knowledge_trend_layout, parentViewGroup, false) as KnowledgeTrendView
    }

    @Module
    class TrendModule(
        view: KnowledgeTrendView,
        controller: TrendDetailController,
        private val updateObservable: Observable<Triple<() -> Int, KnowledgeTrend, Any?>>,
        private val lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
    ) :
        ViewHolder<KnowledgeTrendView, TrendDetailController>(view, controller) {

        @Provides
        @TrendScope
        fun providePresenter(): TrendDetailPresenter = TrendDetailPresenter(view)

        /**
         * A new adapter is created per component, so holders never share one.
         */
        @Provides
        @TrendScope
        fun provideRelay(): MultiTypeAdapter = MultiTypeAdapter()

        /**
         * These two bindings pass the streams given to buildHolder straight through to whatever
         * the component injects.
         */
        @Provides
        @TrendScope
        fun provideLifecycleObservable(): io.reactivex.Observable<Pair<LifecycleEvent, Int>> = lifecycleObservable

        @Provides
        @TrendScope
        fun provideUpdateObservable(): io.reactivex.Observable<Triple<() -> Int, KnowledgeTrend, Any?>> = updateObservable
    }

    @Scope
    @kotlin.annotation.Retention(AnnotationRetention.BINARY)
    annotation class TrendScope

    @TrendScope
    @Component(dependencies = [TrendItemBuilder.Dependency::class], modules = [TrendModule::class])
    interface TrendComponent: ControllerConsumer<TrendDetailController>

    /**
     * It declares nothing, so the component gets no bindings from this dependency.
     */
    interface Dependency {

    }
}
