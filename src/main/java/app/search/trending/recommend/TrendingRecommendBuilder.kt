/*
 * Assembles the trending-recommend screen. buildPresenter inflates the view and creates a
 * controller, then builds a Dagger component from the caller's dependency and a module that holds
 * that view and controller. It wraps all three in a router. The module supplies a presenter,
 * adapter, click subject and repository per component scope, and the controller receives them by
 * field injection.
 */
package app.search.trending.recommend

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.search.model.SearchHint
import app.search.recommend.TrendingRecommendItemBuilder
import com.telnono.search.R
import com.telnono.search.trending.recommend.TrendingRecommendView
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import javax.inject.Scope
import com.drakeet.multitype.MultiTypeAdapter

class TrendingRecommendBuilder(dependency: TrendingRecommendBuilder.TrendingRecommendDependency)
    : ViewBuilder<TrendingRecommendView, TrendingRecommendRouter, TrendingRecommendBuilder.TrendingRecommendDependency>(dependency) {


    /**
     * Dagger exposes these two methods as providers inside the component, so injected code can get
     * the host activity and the shared action subject.
     */
    interface TrendingRecommendDependency {
        fun activity(): HostActivity
        fun actionObservable(): PublishSubject<Any>
    }

    @dagger.Component(dependencies = [TrendingRecommendBuilder.TrendingRecommendDependency::class],
            modules = [TrendingRecommendBuilder.TrendingRecommendModule::class])
    @ComponentScope
    interface Component : ControllerConsumer<TrendingRecommendController>,
            TrendingRecommendItemBuilder.ItemDependency

    /**
     * The view must exist before the module is built, because the module captures it and the
     * presenter is later created from it.
     */
    fun buildPresenter(parentViewGroup: ViewGroup): TrendingRecommendRouter {
        val view = inflate2(parentViewGroup)
        val controller = TrendingRecommendController()
        val component = RecommendComponent.builder()
                .trendingRecommendDependency(dependency)
                .trendingRecommendModule(TrendingRecommendModule(view, controller))
                .build()
        return TrendingRecommendRouter(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): TrendingRecommendView {
        // Passing false for attachToRoot returns the inflated view without adding it to
        // parentViewGroup.
        return inflater.inflate(R.layout.search_trending_recommend_layout, parentViewGroup, false) as TrendingRecommendView
    }

    @Module
    class TrendingRecommendModule(view: TrendingRecommendView, controller: TrendingRecommendController)
        : ViewHolder<TrendingRecommendView, TrendingRecommendController>(view, controller) {

        @Provides
        @ComponentScope
        fun providePresenter()
                : TrendingRecommendPresenter {
            return TrendingRecommendPresenter(view)
        }

        @Provides
        @ComponentScope
        fun provideAdapter(): MultiTypeAdapter = MultiTypeAdapter()


        /**
         * This is scoped, so every injection within one component gets the same subject. The
         * controller subscribes to it for (position, hint) pairs.
         */
        @Provides
        @ComponentScope
        fun provideItemClickSubject(): PublishSubject<Pair<Int, SearchHint>> {
            return PublishSubject.create()
        }

        @Provides
        @ComponentScope
        fun provideRepo(): RecommendRepository = RecommendRepository()
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class ComponentScope
}
