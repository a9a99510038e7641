/*
 * Assembles the trending screen by inflating its view, creating a TrendingController and wiring a
 * Dagger component from the parent dependency and a module that holds that view and controller.
 * The resulting router owns the view, controller and component together. The component itself is
 * passed as the dependency of the history and recommend child builders, so anything those children
 * need has to be exposed through it. Objects provided under TrendingScope exist once for each
 * component.
 */
package app.search.trending

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.search.history.SearchHistoryBuilder
import app.search.trending.recommend.TrendingRecommendBuilder
import com.telnono.search.R
import com.telnono.search.trending.SearchTrendingView
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import javax.inject.Scope

class TrendingBuilder(dependency: TrendingDependency)
    : ViewBuilder<SearchTrendingView, TrendingRouter, TrendingBuilder.TrendingDependency>(dependency) {

    fun buildRouter(parentViewGroup: ViewGroup): TrendingRouter {
        val view = inflate2(parentViewGroup)
        val controller = TrendingController()
        // The module gets the same view and controller that go to the router, so the provided
        // interactor works on the displayed view.
        val component = TrendingComponent.builder()
                .trendingDependency(dependency)
                .trendingModule(TrendingModule(view, controller))
                .build()
        return TrendingRouter(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): SearchTrendingView {
        // attachToRoot is false, so the caller decides where the view is added.
        return inflater.inflate(R.layout.search_trending_layout, parentViewGroup, false) as SearchTrendingView
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class TrendingScope

    // Exposes the trending controller and the dependencies needed by the child builders.
    @TrendingScope
    @dagger.Component(dependencies = [TrendingDependency::class], modules = [TrendingModule::class])
    interface Component : ControllerConsumer<TrendingController>, SearchHistoryBuilder.SearchHistoryDependency, TrendingRecommendBuilder.TrendingRecommendDependency

    @Module
    class TrendingModule(view: SearchTrendingView, controller: TrendingController)
        : ViewHolder<SearchTrendingView, TrendingController>(view, controller) {

        /**
         * Scoped, so everything in this component that injects the interactor receives the same
         * instance.
         */
        @Provides
        @TrendingScope
        fun provideTrendingInteractor(): TrendingInteractor {
            return TrendingInteractor(view)
        }

        @Provides
        @TrendingScope
        fun provideTrendingPresenter(): TrendingPresenter {
            return TrendingPresenter()
        }

    }

    /**
     * The parent builder must provide the host activity and the shared action subject.
     */
    interface TrendingDependency {
        fun activity(): HostActivity
        fun actionObservable(): PublishSubject<Any>
    }
}
