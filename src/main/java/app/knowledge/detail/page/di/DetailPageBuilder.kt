/*
 * Builds the knowledge detail page: build inflates the page view, creates its controller,
 * assembles a Dagger component from the parent's dependencies plus a module holding the view,
 * controller and page ids, and wraps all three in a DetailPageRouter. The component carries
 * DetailPageScope, so scoped bindings such as the presenter live as long as that component.
 * Because the component also implements the tab builder's dependency, the router can pass it
 * straight to child tab builders.
 */
package app.knowledge.detail.page.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import knowledge.detail.pages.tab.DetailPageTabBuilder
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.bean.KnowledgePageHeaderBean
import com.lorvodex.top.knowledge.detail.page.DetailPageView
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope

class DetailPageBuilder(dependency: ParentDependency): ViewBuilder<DetailPageView, DetailPageRouter, DetailPageBuilder.ParentDependency>(dependency) {


    /**
     * tabId defaults to "0" and, like pageId and pageType, is handed to the module so that
     * injected classes can read it.
     */
    fun build(parentViewGroup: ViewGroup, pageId: String, pageType: String, tabId: String = "0"): DetailPageRouter {
        val view = inflate2(parentViewGroup)
        val controller = DetailPageController()
        val component = PageComponent.builder()
            .setParentDependency(dependency)
            .setDetailPageModule(DetailPageModule(view, controller, pageId, pageType, tabId))
            .build()
        return DetailPageRouter(view, controller, component)
    }


    @DetailPageScope
    @Component(dependencies = [ParentDependency::class],
        modules = [DetailPageModule::class])
    interface DetailPageComponent : ControllerConsumer<DetailPageController>,
        DetailPageTabBuilder.Dependency
    {
    }

    @Module
    class DetailPageModule(view: DetailPageView,
                           controller: DetailPageController,
                           val pageId: String,
                           val pageType: String,
                           val tabId: String = "0"
                           ): ViewHolder<DetailPageView, DetailPageController>(view, controller) {

        /**
         * Scoped, so each component creates one presenter, built on the module's view.
         */
        @Provides
        @DetailPageScope
        fun getRouter(): DetailPagePresenter = DetailPagePresenter(view)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): DetailPageView {
        // attachToRoot is false, so the caller must add the view itself; the layout's root must be
        // a DetailPageView or the cast throws.
        return inflater.inflate(
            R.layout.knowledge_detail_page_layout, parentViewGroup, false) as DetailPageView
    }

    interface ParentDependency {
        val hostActivity: HostActivity

        /**
         * A BehaviorSubject replays its latest header to each new subscriber, so children that
         * subscribe late still receive the current value.
         */
        val headerStream: io.reactivex.subjects.BehaviorSubject<KnowledgePageHeaderBean>
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class DetailPageScope
}
