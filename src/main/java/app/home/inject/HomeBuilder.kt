/*
 * Builds the home screen by inflating its view, pairing it with a new HomeController, and wiring
 * both into a Dagger HomeComponent that depends on the host's ParentComponent. HomeModule supplies
 * the presenter and the event subjects in HomeScope. HomeComponent exposes the dependency
 * interfaces of the header, channel, follow-feed and float-ball builders, so HomeRouter can hand
 * this one component to every child it builds. build is the entry point, and the returned
 * HomeRouter holds the view, controller and component together.
 */
package app.home.inject

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.common.base.entities.guide.KnowledgeGuideType
import app.guide.di.ChannelDataSource
import app.guide.di.GuideModel
import app.home.channel.presenter.HomeChannelBuilder
import index.home.tab.HomeTab
import app.index.follow.di.FollowFeedBuilder
import app.index.header.di.HomeHeaderBuilder
import index.tab.guide.model.TabBarEvent
import index.tab.guide.model.TabBarItem
import com.telnono.index.R
import com.telnono.index.home.HomeView
import shared.api.floatball.FloatBallParentDependency
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import javax.inject.Named
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import io.reactivex.subjects.BehaviorSubject

class HomeBuilder(dependency: ParentComponent) : ViewBuilder<HomeView, HomeRouter, HomeBuilder.ParentComponent>(dependency) {

    @Module
    class HomeModule(view: HomeView, controller: HomeController) : ViewHolder<HomeView, HomeController>(view, controller) {
        /**
         * Provides a HomeTabPresenter for the home view, and HomeScope makes every injection
         * within one component receive the same presenter.
         */
        @Provides
        @HomeScope
        fun router(): HomeTabPresenter {
            return HomeTabPresenter(view)
        }

        /**
         * Each subject provider is in HomeScope, so all injectors of the same element type in one
         * component share one subject, and a newly built component gets new subjects.
         */
        @Provides
        @HomeScope
        fun actionSubject(): PublishSubject<HomeTab> = PublishSubject.create()

        @Provides
        @HomeScope
        fun voidSubject(): PublishSubject<Unit> {
            return PublishSubject.create<Unit>()
        }

        @Provides
        @HomeScope
        fun stringSubject(): PublishSubject<String> {
            return PublishSubject.create()
        }

        @Provides
        @HomeScope
        fun booleanSubject(): PublishSubject<Boolean> {
            return PublishSubject.create()
        }
    }

    @HomeScope
    @Component(
            dependencies = [ParentComponent::class],
            modules = [HomeModule::class]
    )
    /**
     * Combines controller injection with the child builders' dependency interfaces, so HomeRouter
     * can pass this component straight to each child builder.
     */
    interface HomeComponent : ControllerConsumer<HomeController>,
            HomeHeaderBuilder.Dependencies,
            HomeChannelBuilder.Dependency,
            FollowFeedBuilder.FollowFeedDependency,
            FloatBallParentDependency

    /**
     * Lists what the home scope takes from its host: the activity, guide event streams, tab bar
     * data, the guide model stream and the named category-change events.
     */
    interface ParentComponent {

        fun getAccount(): HostActivity

        fun getGuideTypeEvents(): BehaviorSubject<Pair<KnowledgeGuideType, Any>>
        fun getGuideEvents(): BehaviorSubject<TabBarEvent>
        fun getGuideClickEvents(): PublishSubject<TabBarItem>
        fun getTabBarData(): ChannelDataSource

        fun modelStream(): BehaviorSubject<GuideModel>

        @Named("changCategoryEvent")
        fun categoryChangeEvents(): PublishSubject<String>
    }

    // Dagger scope shared by the home component and its module
    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class HomeScope

    /**
     * Inflates with attachToRoot false so the parent only supplies layout params, and the layout's
     * root must be a HomeView or the cast throws ClassCastException.
     */
    @Override
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): HomeView {
        return inflater.inflate(
                R.layout.index_home_layout,
                parentViewGroup,
                false
        ) as HomeView
    }

    /**
     * Each call creates a new controller and component, so two built routers never share scoped
     * subjects.
     */
    fun build(parentViewGroup: ViewGroup): HomeRouter {
        val view = inflate2(parentViewGroup)
        val controller = HomeController()
        val component = app.home.inject.HomeComponent.builder()
                .setDataModule(dependency)
                .setHomeModule(HomeModule(
                        view = view,
                        controller = controller
                ))
                .build()
        return HomeRouter(view,
                controller,
                component
        )
    }

}
