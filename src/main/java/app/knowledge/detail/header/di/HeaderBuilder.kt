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

class HeaderBuilder(dependency: Dependency)
    : ViewBuilder<DetailHeaderView, HeaderRouter, HeaderBuilder.Dependency>(dependency) {
    /**
     * DI 依赖
     */
    interface Dependency {
        fun appDependency(): HostActivity
        fun headerDataSource(): PageFollower
        fun pageHeaderSubject(): io.reactivex.subjects.BehaviorSubject<KnowledgePageHeaderBean>
        fun pageType(): String
    }

    /**
     * A new controller and component are made on every call, so each router owns its own graph and
     * presenter.
     */
    fun buildRouter(parentViewGroup: ViewGroup): HeaderRouter {
        val view = createView(parentViewGroup)
        val controller = HeaderController()
        // The HeaderModule carries the view and controller into the graph, and Dependency supplies
        // the host-side values.
        val component = DaggerHeaderBuilder_HeaderComponent.builder()
            .dependency(dependency)
            .headerModule(HeaderModule(view, controller))
            .build()
        return HeaderRouter(view, controller, component)
    }

    /**
     * attachToRoot is false, so the parent does not take the view here and the router decides when
     * it is attached.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): DetailHeaderView {
        return inflater.inflate(R.layout.knowledge_detail_header_layout, parentViewGroup, false) as DetailHeaderView
    }

    /**
     * Everything marked HeaderScope is created once per HeaderComponent, so the controller and the
     * presenter see the same instance.
     */
    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class HeaderScope

    @Module
    class HeaderModule(view: DetailHeaderView, controller: HeaderController)
        : ViewHolder<DetailHeaderView, HeaderController>(view, controller) {
        /**
         * Scoped, so repeated injection within one component returns the same presenter bound to
         * this view.
         */
        @Provides
        @HeaderScope
        fun providePresenter(): HeaderPresenter = HeaderPresenter(view)
    }

    @HeaderScope
    @Component(modules = [HeaderModule::class], dependencies = [Dependency::class])
    interface HeaderComponent : ControllerConsumer<HeaderController>
}
