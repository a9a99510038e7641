package app.profile.liked.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.entities2.UserInfo
import app.feed.di.cache.FootViewBuilder.FootDependency
import app.ui.dagger.variantB.EmptyViewBuilder.EmptyDependency
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import com.drakeet.multitype.MultiTypeAdapter
import io.reactivex.subjects.BehaviorSubject

class PageBuilder constructor(dependency: PageDependency)
    : ViewBuilder<PageView, PageRouter, PageDependency>(dependency) {

    interface PageDependency {
        val appComponent: HostActivity
        val eventSubject: BehaviorSubject<UserInfo>
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): PageView {
        return PageView(parentViewGroup.context).apply {
            // Fills the parent in both directions.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    fun buildRouter(parentViewGroup: ViewGroup): PageRouter {
        val view = inflate(parentViewGroup)
        val controller = PageController()
        // The component takes its outer bindings from the page dependency and its page-scoped
        // bindings from the module.
        val component = DaggerPageBuilder_PageComponent.builder()
                .pageDependency(dependency)
                .pageInteractorModule(PageInteractorModule(view, controller))
                .build()
        // The view, controller and component are built together here so the router, the module and
        // the component all share the same view and controller instances.
        return PageRouter(view, controller, component)
    }


    /**
     * The component extends the empty and footer dependency interfaces so it can itself be handed
     * to the empty and footer builders.
     */
    @Component(modules = [PageInteractorModule::class],
            dependencies = [PageDependency::class])
    @PageScope
    interface PageComponent : EmptyDependency, FootDependency, ControllerConsumer<PageController>

    @Module
    class PageInteractorModule(view: PageView, controller: PageController) :
            ViewHolder<PageView, PageController>(view, controller) {

        /**
         * Page-scoped, so one linker per component is shared by every consumer within this page.
         */
        @Provides
        @PageScope
        fun provideRouter(): PageLinker {
            return PageLinker(view)
        }

        @Provides
        @PageScope
        fun provideTransition(): MultiTypeAdapter {
            return MultiTypeAdapter()
        }

    }

    /**
     * Binary retention is enough because Dagger reads the annotation at compile time.
     */
    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class PageScope
}
