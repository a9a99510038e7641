/*
 * Assembles the knowledge detail screen by inflating its root view, pairing it with a new
 * controller, and building one component from the parent dependency plus a module bound to that
 * view, that controller and the host activity. buildRouter hands all three to a
 * KnowledgeDetailRouter. The module reads the page type and id from the activity's intent once. It
 * exposes them, with a single header subject, as scoped values to every child builder that later
 * takes this component as its dependency.
 */
package knowledge.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.knowledge.detail.collection.di.KnowledgeCollectionBuilder
import app.knowledge.detail.header.di.HeaderBuilder
import app.knowledge.detail.page.di.DetailPageBuilder
import app.knowledge.page.PageFollower
import knowledge.view.KnowledgeTrendBuilder
import app.base.HostActivity
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.bean.KnowledgePageHeaderBean
import com.lorvodex.top.knowledge.detail.KnowledgeDetailView
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Scope

class KnowledgeDetailBuilder(dependency: ParentComponent) :
    ViewBuilder<KnowledgeDetailView, KnowledgeDetailRouter, KnowledgeDetailBuilder.ParentComponent>(
        dependency
    ) {

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): KnowledgeDetailView {
        // attachToRoot is false, so the view comes back unattached and parentViewGroup only
        // supplies layout params.
        return inflater.inflate(R.layout.knowledge_detail_activity_layout, parentViewGroup, false) as KnowledgeDetailView
    }

    fun buildRouter(parentViewGroup: ViewGroup, activity: HostActivity): KnowledgeDetailRouter {
        val detailView = inflate2(parentViewGroup)
        val viewController = KnowledgeDetailController()
        // The module receives the same view and controller that the router gets, so injected
        // values and the router refer to one view and one controller.
        val component = DetailComponentImpl.builder()
            .setDetailDataModule(dependency)
            .setDetailModule(KnowledgeDetailModule(detailView, viewController, activity))
            .build()
        return KnowledgeDetailRouter(detailView, viewController, component)
    }

    /**
     * It has no members; it is only the type the component lists as its dependency.
     */
    interface ParentComponent

    @KnowledgeDetailScope
    @Component(
        dependencies = arrayOf(ParentComponent::class),
        modules = arrayOf(KnowledgeDetailModule::class)
    )
    /**
     * Implements every child builder's dependency interface, so the router can pass this one
     * component to the header, page, collection and trend builders.
     */
    interface KnowledgeDetailComponent : ControllerConsumer<KnowledgeDetailController>,
        HeaderBuilder.ParentDependency, DetailPageBuilder.ParentDependency,
        KnowledgeCollectionBuilder.AdapterDependencies, KnowledgeTrendBuilder.ParentDependency {
        val repo: PageFollower
    }


    @Module
    class KnowledgeDetailModule(view: KnowledgeDetailView, controller: KnowledgeDetailController, private val activity:HostActivity) : ViewHolder<KnowledgeDetailView, KnowledgeDetailController>(view, controller) {
        // Page type and id are read once from the launching intent, empty when absent
        private val pageType: String = activity.intent.getStringExtra("pageType") ?: ""
        private val pageId: String = activity.intent.getStringExtra("pageId") ?: ""

        /**
         * Scoped, so each component builds one ActivityContext around this screen's view and
         * reuses it.
         */
        @KnowledgeDetailScope
        @Provides
        fun getPresenter(): ActivityContext {
            return ActivityContext(view)
        }

        @KnowledgeDetailScope
        @Provides
        fun getActivity(): HostActivity {
            return activity
        }

        @KnowledgeDetailScope
        @Provides
        fun getPageType(): String {
            return pageType
        }

        @KnowledgeDetailScope
        @Provides
        fun getPageParams(): PageFollower {
            // The page id reaches the rest of the screen only through this object, which the
            // router reads as repo.pageId.
            return PageFollower(pageType, pageId)
        }

        @KnowledgeDetailScope
        @Provides
        fun getHeaderSubject(): BehaviorSubject<KnowledgePageHeaderBean> {
            // Scoped, so every consumer of this component shares one subject, and as a
            // BehaviorSubject it replays the latest header to subscribers that arrive later.
            return BehaviorSubject.create<KnowledgePageHeaderBean>()
        }
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class KnowledgeDetailScope
}
