/*
 * Builds the user search results screen. build inflates a SearchView2, creates a
 * ResultUserController and builds a Dagger component from the caller's ResultUserDependencies plus
 * a module that wraps that view and controller. The returned SearchRouter holds all three. The
 * module's ScreenScope bindings give one ResultUserRepo and the USER result type per component.
 */
package app.search.result.user

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.entities2.event.SearchResultType
import app.feed.di.cache.FootRouter
import app.search.inject.event.FollowUserEvent
import app.search.result.user.item.SearchUserItemHolder
import app.ui.dagger.variantB.EmptyRouterBuilder
import com.drakeet.multitype.MultiTypeAdapter
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import javax.inject.Named
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class NotePageBuilder(
    dependency: ResultUserDependencies
) : ViewBuilder<SearchView2,
        SearchRouter,
        NotePageBuilder.ResultUserDependencies>(dependency) {

    override fun createView(
        inflater: LayoutInflater, parentViewGroup: ViewGroup
    ): SearchView2 {
        return SearchView2(parentViewGroup.context)
    }

    fun build(
        parentViewGroup: ViewGroup
    ): SearchRouter {
        val view = inflate2(parentViewGroup)
        // A single controller instance goes to both the module and the router, so injected objects
        // and routing refer to the same controller.
        val interactor = ResultUserController()
        val component: ResultUserComponent = DaggerResultUserComponent.builder()
            .setDependencies(dependency)
            .setModule(ResultUserModule(view, interactor))
            .build()

        // The router keeps the component, so the scoped objects in it are shared for as long as
        // this screen's router is held.
        return SearchRouter(view, interactor, component)
    }


    interface ResultUserDependencies {
        fun activity(): HostActivity
        fun followUserObserver(): PublishSubject<FollowUserEvent>
        fun actionObservable(): PublishSubject<Any>

        // The user result list's adapter, shared through the results page
        @Named("adapter_user")
        fun adapter(): MultiTypeAdapter
        fun repo(): UserSearchPresenter
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class ScreenScope

    @Module
    class ResultUserModule(view: SearchView2, controller: ResultUserController) :
        ViewHolder<SearchView2, ResultUserController>(view, controller) {
        @Provides
        @ScreenScope
        fun repo(): ResultUserRepo {
            // Built around the inflated view. Under ScreenScope, every injection from one
            // component receives this same repo.
            return ResultUserRepo(view)
        }

        @Provides
        @ScreenScope
        fun searchResultType(): SearchResultType {
            return SearchResultType.USER
        }
    }

    @ScreenScope
    @Component(
        dependencies = [ResultUserDependencies::class],
        modules = [ResultUserModule::class]
    )
    /**
     * This component also satisfies the item holder, empty state and footer dependency interfaces,
     * so their builders can take it directly.
     */
    interface ResultUserComponent : ControllerConsumer<ResultUserController>,
        SearchUserItemHolder.SearchUserItemDependencies,
        EmptyRouterBuilder.EmptyDependency,
        FootRouter.FootDependency
}
