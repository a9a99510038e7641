/*
 * Builds the follow feed screen by inflating its view, creating a FollowFeedController and a
 * Dagger component, and wrapping all three in a FollowFeedRouter. The parent screen supplies
 * visibility, tab state and tab name streams plus a HostActivity through FollowFeedDependency.
 * FollowFeedModule supplies a presenter bound to the view, a MultiTypeAdapter and a repository.
 * The component also implements the footer dependency, so the router can build footer items from
 * it.
 */
package app.index.follow.di

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.MultiTypeAdapter
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.feed.di.cache.FootRouter as FootItemBuilder
import app.base.HostActivity
import index.home.tab.HomeTab
import com.telnono.index.R
import com.telnono.index.home.follow.IndexFollowFeedView
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import javax.inject.Scope

class FollowFeedBuilder(dependency: FollowFeedBuilder.FollowFeedDependency) :
    ViewBuilder<IndexFollowFeedView, FollowFeedRouter, FollowFeedBuilder.FollowFeedDependency>(dependency) {
    
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): IndexFollowFeedView {
        // attachToRoot is false, so the parent only supplies layout params. The layout's root must
        // be an IndexFollowFeedView, or the cast throws ClassCastException.
        return inflater.inflate(R.layout.index_follow_feed_content_layout, parentViewGroup, false) as IndexFollowFeedView
    }
    
    fun createRouter(parentViewGroup: ViewGroup): FollowFeedRouter {
        val view = inflate2(parentViewGroup)
        // The same controller instance goes into both the module and the router, so the injected
        // objects and the router share it.
        val interactor = FollowFeedController()
        val component = app.index.follow.di.FollowFeedComponent.builder()
            .setFeedModule(dependency)
            .setParentComponent(FollowFeedModule(view, interactor))
            .build()
        return FollowFeedRouter(view, interactor, component)
    }
    
    @Scope
    @Retention(AnnotationRetention.BINARY)
    internal annotation class FollowFeedScope
    
    interface FollowFeedDependency {
        fun getVisibleObservable(): PublishSubject<Boolean>
        fun getStateObservable(): PublishSubject<HomeTab>
        fun tabNameStream(): PublishSubject<String>
        fun getTracker(): HostActivity
    }
    
    @Module
    class FollowFeedModule(view: IndexFollowFeedView, controller: FollowFeedController) :
        ViewHolder<IndexFollowFeedView, FollowFeedController>(view, controller) {
        
        /**
         * Scoped providers give one instance per component. Each router built here therefore gets
         * its own presenter, adapter and repository.
         */
        @FollowFeedScope
        @Provides
        fun provideInteractor(): IndexFollowFeedPresenter {
            return IndexFollowFeedPresenter(view)
        }
        
        @FollowFeedScope
        @Provides
        fun provideAdapter(): MultiTypeAdapter {
            return MultiTypeAdapter()
        }
        
        @FollowFeedScope
        @Provides
        fun provideTracker(): FollowFeedRepository {
            return FollowFeedRepository()
        }
    }
    
    @FollowFeedScope
    @Component(dependencies = [FollowFeedDependency::class], modules = [FollowFeedModule::class])
    interface FollowFeedComponent : ControllerConsumer<FollowFeedController>, FootItemBuilder.FootDependency
}
