/*
 * Builds a trend page: a CachedRecyclerView that fills its container, driven by a
 * DetailTrendController. build turns the parent's ParentDependency into a Dependency that forwards
 * to the same activity and header stream. It pairs that with a DetailTrendModule, which holds the
 * view, the controller and the page's id and type, and hands both to the generated component's
 * builder. The module supplies the presenter, a PageListStore keyed by pageId and pageType, and
 * the adapter. When the router attaches, it registers one binder per row type on the controller's
 * adapter, for notes, the empty state and the footer.
 */
package knowledge.view

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ComponentView
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.entities2.NoteItem
import app.feed.di.cache.FootBuilder
import app.feed.di.cache.FootRouter
import app.feed.di.cache.FooterItem
import app.knowledge.page.PageListStore
import app.ui.dagger.variantB.EmptyBuilder
import app.ui.dagger.variantB.EmptyData
import app.ui.dagger.variantB.EmptyRouterBuilder
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.top.knowledge.bean.KnowledgePageHeaderBean
import io.reactivex.subjects.BehaviorSubject
import knowledge.detail.pages.tab.NoteListController
import knowledge.detail.pages.tab.NoteListPresenter

/**
 * Builds a trend page's note list (a knowledge category's best notes) under its header.
 */
class KnowledgeTrendBuilder(dependency: ParentDependency) :
    ViewBuilder<CachedRecyclerView, KnowledgeTrendBuilder.TrendRouter, KnowledgeTrendBuilder.ParentDependency>(dependency) {

    /**
     * What the parent page supplies; build exposes it to the component under Dependency's names.
     */
    interface ParentDependency {
        val hostActivity: HostActivity
        val headerStream: BehaviorSubject<KnowledgePageHeaderBean>
    }

    /** What the trend's component reads from its parent. */
    interface Dependency {
        val context: HostActivity
        val headerBeanStream: BehaviorSubject<KnowledgePageHeaderBean>
    }

    /**
     * The component gives the controller its injections and is also the dependency of the foot and
     * empty builders, which is why onAttach can pass it to FootBuilder and EmptyBuilder.
     */
    interface DetailTrendComponent : ControllerConsumer<DetailTrendController>,
        FootRouter.FootDependency, EmptyRouterBuilder.EmptyDependency

    /**
     * pageId and pageType reach only PageListStore and stay fixed for the module's life.
     */
    class DetailTrendModule(view: CachedRecyclerView, controller: DetailTrendController, val pageId: String, val pageType: String) :
        ViewHolder<CachedRecyclerView, DetailTrendController>(view, controller) {

        fun provideTrend() = DetailTrendPresenter(view)

        fun provideRepo() = PageListStore(pageId, pageType)

        fun provideAdapter() = MultiTypeAdapter()
    }

    fun build(parentViewGroup: ViewGroup, pageId: String, pageType: String): TrendRouter {
        val view = inflate2(parentViewGroup)
        val controller = DetailTrendController()
        // The parent is kept in a local so that the anonymous object's getters forward to it; they
        // read its properties on every access and do not copy them at build time.
        val parent = dependency
        val component = knowledge.view.DetailTrendComponent.builder()
            .setModule(object : Dependency {
                override val context: HostActivity get() = parent.hostActivity
                override val headerBeanStream: BehaviorSubject<KnowledgePageHeaderBean> get() = parent.headerStream
            })
            .setDependencies(DetailTrendModule(view, controller, pageId, pageType))
            .build()
        return TrendRouter(view, controller, component)
    }

    /**
     * Created in code rather than inflated, with the parent's context.
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): CachedRecyclerView =
        CachedRecyclerView(parentViewGroup.context).apply {
            // MATCH_PARENT in both directions, so the list fills its container.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

    class TrendRouter(view: CachedRecyclerView, controller: DetailTrendController, component: DetailTrendComponent) :
        ComponentView<CachedRecyclerView, DetailTrendController, TrendRouter, DetailTrendComponent>(view, controller, component) {

        /**
         * Registration comes after super.onAttach, so controller.adapter and noteItemBinder must
         * be ready by then. A row type must have its binder before the adapter receives items of
         * that type, or the adapter cannot draw them.
         */
        override fun onAttach() {
            super.onAttach()
            controller.adapter.register(NoteItem::class.java, controller.noteItemBinder)
            // EmptyBuilder and FootBuilder get ::addChild so that the routers they create are
            // added as this router's children.
            controller.adapter.register(EmptyData::class.java, EmptyBuilder(component).createAdapter(::addChild))
            controller.adapter.register(FooterItem::class.java, FootBuilder(component).createAdapter(::addChild))
        }
    }
}

/**
 * Adds nothing to NoteListPresenter beyond fixing its view type to CachedRecyclerView.
 */
class DetailTrendPresenter(view: CachedRecyclerView) : NoteListPresenter<CachedRecyclerView>(view)

/** A trend page's notes. */
class DetailTrendController : NoteListController<DetailTrendPresenter, DetailTrendController, KnowledgeTrendBuilder.TrendRouter>()
