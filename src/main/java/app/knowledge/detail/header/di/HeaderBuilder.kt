/*
 * Builds the knowledge detail header. It inflates the header view, creates a controller, and
 * assembles a Dagger component from the parent dependency plus a module that holds that view and
 * controller. It then wraps all three in a router. Through the component dependency, the header's
 * injected objects can use the parent's page type and header stream, along with a presenter scoped
 * to the header.
 */
package app.knowledge.detail.header.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.knowledge.page.PageFollower
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.bean.KnowledgePageHeaderBean
import com.lorvodex.top.knowledge.detail.header.DetailHeaderView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope

class HeaderBuilder(dependency: ParentDependency)
    : ViewBuilder<DetailHeaderView, HeaderRouter, HeaderBuilder.ParentDependency>(dependency) {
    /**
     * DI 依赖
     */
    interface ParentDependency {
        val pageType: String
        /**
         * A BehaviorSubject replays the latest header bean to each new subscriber.
         */
        val headerStream: io.reactivex.subjects.BehaviorSubject<KnowledgePageHeaderBean>
    }

    /**
     * The view must be inflated before the module is built, because HeaderDependencies captures
     * this view and controller, and the presenter it provides wraps that same view.
     */
    fun buildRouter(parentViewGroup: ViewGroup): HeaderRouter {
        val view = inflate2(parentViewGroup)
        val controller = DetailHeaderController()
        val component = app.knowledge.detail.header.di.HeaderComponent.builder()
            .setParentDependency(dependency)
            .setHeaderDependencies(HeaderDependencies(view, controller))
            .build()
        return HeaderRouter(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): DetailHeaderView {
        return inflater.inflate(R.layout.knowledge_detail_header_layout, parentViewGroup, false) as DetailHeaderView
    }

    /**
     * Within one HeaderComponent, this scope makes the presenter get created once and shared.
     */
    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class HeaderScope

    @Module
    class HeaderDependencies(view: DetailHeaderView, controller: DetailHeaderController)
        : ViewHolder<DetailHeaderView, DetailHeaderController>(view, controller) {
        @Provides
        @HeaderScope
        fun getPresenter(): HeaderPresenter = HeaderPresenter(view)
    }

    @HeaderScope
    @Component(modules = [HeaderDependencies::class], dependencies = [ParentDependency::class])
    interface HeaderComponent : ControllerConsumer<DetailHeaderController>
}
