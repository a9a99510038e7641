/*
 * Assembles the index screen: the view is inflated, a presenter created, and a Dagger component
 * built from the parent's dependencies plus a module holding the view, presenter and host
 * activity, and all three are handed to an IndexLinker. The module supplies one instance per
 * component of each shared stream and state object, so whatever is injected from the same
 * component gets the same subjects. The component also implements the dependency interfaces of the
 * tab bar, home, guide, router and other builders, so it can stand as their dependency.
 */
package app.index

import app.common.base.entities.guide.KnowledgeGuideType
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.deeplink.di.RouterFeature
import app.guide.di.ChannelDataSource
import app.guide.di.GuideBuilder
import app.guide.di.GuideModel
import app.home.inject.HomeBuilder
import com.telnono.index.IndexView
import com.telnono.index.R
import dagger.Component
import dagger.Module
import dagger.Provides
import knowledge.KnowledgeParentComponent
import lib.component.core.api.contract.Component as ModulePageParent
import profile.ProfileConfig
import profile.ProfileDataSource
import profile.ProfilePageConfig
import index.tab.guide.TabBarBuilder
import index.tab.guide.model.TabBarEvent
import index.tab.guide.model.TabBarItem
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Named
import javax.inject.Scope

class IndexBuilder(dependency: IndexBuilder.IndexDependencies) : ViewBuilder<IndexView, IndexLinker, IndexBuilder.IndexDependencies>(dependency) {

    interface IndexDependencies

    override fun createView(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup
    ): IndexView {
        // With attachToRoot false the inflated root is returned, not the parent; the cast throws
        // ClassCastException unless the layout's root view is an IndexView.
        return inflater.inflate(R.layout.index_activity_layout, parentViewGroup, false) as IndexView
    }

    fun build(parentViewGroup: ViewGroup, activity: HostActivity): IndexLinker {
        val view = inflate2(parentViewGroup)
        // This one presenter goes both into the module, as its controller, and into the linker.
        val interactor = IndexPresenter()
        val component = app.index.IndexComponent
            .builder().dependencies(dependency).module(IndexModule(view, interactor, activity)).build()
        return IndexLinker(
            view,
            interactor,
            component
        )
    }

    @Module
    class IndexModule(view: IndexView, controller: IndexPresenter, private val activity: HostActivity) :
        ViewHolder<IndexView, IndexPresenter>(view, controller) {

        /**
         * Scoped, so one IndexState per component, built around the module's view.
         */
        @ActivityScope
        @Provides
        fun provideRouter(): IndexState {
            return IndexState(view)
        }

        //宿主 Activity
        @Provides
        @ActivityScope
        fun getActivity(): HostActivity {
            return activity
        }

        /**
         * The qualifier keeps this String stream apart from the unnamed one in
         * provideSearchSubject; without it Dagger would reject two bindings of the same type.
         */
        @ActivityScope
        @Provides
        @Named("changCategoryEvent")
        fun provideCategoryEvents(): PublishSubject<String> {
            return PublishSubject.create()
        }


        @ActivityScope
        @Provides
        fun provideItemSubject(): PublishSubject<TabBarItem> {
            return PublishSubject.create()
        }


        @ActivityScope
        @Provides
        fun provideViewState(): ChannelDataSource {
            return ChannelDataSource()
        }

        /**
         * A BehaviorSubject replays its latest value to each new subscriber, so a late subscriber
         * still gets the last guide model; the PublishSubject below only delivers values sent
         * after subscribing.
         */
        @ActivityScope
        @Provides
        fun provideLastCategory(): BehaviorSubject<GuideModel> {
            return BehaviorSubject.create()
        }

        @ActivityScope
        @Provides
        fun provideEventSubject(): PublishSubject<GuideModel> {
            return PublishSubject.create()
        }

        @ActivityScope
        @Provides
        fun provideResultSubject(): BehaviorSubject<Pair<KnowledgeGuideType, Any>> {
            return BehaviorSubject.create()
        }

        @ActivityScope
        @Provides
        fun provideRequestParams(): ProfileConfig {
            return ProfileConfig(false)
        }

        @ActivityScope
        @Provides
        fun provideLoginStateSubject(): BehaviorSubject<ProfilePageConfig> {
            return BehaviorSubject.create()
        }

        @ActivityScope
        @Provides
        fun provideStatusSubject(): BehaviorSubject<TabBarEvent> {
            return BehaviorSubject.create()
        }

        @ActivityScope
        @Provides
        fun provideSearchSubject(): PublishSubject<String> {
            return PublishSubject.create()
        }
    }

    /**
     * The component carries the same scope as the module's scoped providers, which Dagger
     * requires; each built component holds its own set of those instances.
     */
    @ActivityScope
    @Component(
        dependencies = arrayOf(IndexDependencies::class),
        modules = arrayOf(IndexModule::class)
    )
    interface IndexComponent :
        ControllerConsumer<IndexPresenter>,
        TabBarBuilder.TabBarDependency,
        HomeBuilder.ParentComponent,
        ProfileDataSource,
        RouterFeature.RouterDependency,
        GuideBuilder.GuideDependency, KnowledgeParentComponent, ModulePageParent

    /**
     * Scope annotation for bindings that live as long as one IndexComponent.
     */
    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class ActivityScope
}
