/*
 * Builds the liked-list page and its router. createView supplies a PageView that fills its parent.
 * buildRouter takes the view from inflate2, creates a new PageController, and assembles a
 * LikedListComponent from the incoming dependencies plus a PageModule that holds that view and
 * controller. The resulting PageRouter gets the same view, controller and component, so all three
 * share one set of objects.
 */
package app.profile.liked.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.entities2.UserInfo
import app.feed.di.cache.FootRouter.FootDependency
import app.ui.dagger.variantB.EmptyRouterBuilder.EmptyDependency
import com.drakeet.multitype.MultiTypeAdapter
import io.reactivex.subjects.BehaviorSubject

class PageBuilder constructor(dependency: PageDependencies)
    : ViewBuilder<PageView, PageRouter, PageBuilder.PageDependencies>(dependency) {

    /**
     * What the enclosing scope must provide: the host activity and the subject that carries
     * profile updates.
     */
    interface PageDependencies {
        fun activity(): HostActivity
        fun userProfileUpdateSubject(): BehaviorSubject<UserInfo>
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): PageView {
        return PageView(parentViewGroup.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    fun buildRouter(parentViewGroup: ViewGroup): PageRouter {
        val view = inflate2(parentViewGroup)
        val controller = PageController()
        val component = LikedListComponent.builder()
                .setDependencies(dependency)
                .setModule(PageModule(view, controller))
                .build()
        return PageRouter(view, controller, component)
    }


    /**
     * Combines the dependency types used by the empty-state and footer builders with a
     * ControllerConsumer of PageController.
     */
    interface PageComponent : EmptyDependency, FootDependency, ControllerConsumer<PageController>

    class PageModule(view: PageView, controller: PageController) :
            ViewHolder<PageView, PageController>(view, controller) {

        fun linker(): PageLinker {
            return PageLinker(view)
        }

        /**
         * Each call returns a new, empty adapter.
         */
        fun adapter(): MultiTypeAdapter {
            return MultiTypeAdapter()
        }

    }
}
