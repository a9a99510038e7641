package app.search.result.user

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.entities2.search.SearchResultType
import app.feed.di.cache.FootRouter
import app.search.inject.events.FollowUserEvent
import app.search.result.user.item.SearchUserItemHolder
import app.ui.dagger.variantB.EmptyRouterBuilder
import com.drakeet.multitype.MultiTypeAdapter
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.Subject
import javax.inject.Named
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class NotePageBuilder(
    dependency: ScreenDependencies
) : ViewBuilder<SearchView2,
        SearchRouter,
        NotePageBuilder.ScreenDependencies>(dependency) {

    override fun createView(
        inflater: LayoutInflater, parentViewGroup: ViewGroup
    ): SearchView2 {
        return SearchView2(parentViewGroup.context)
    }

    fun build(
        parentViewGroup: ViewGroup
    ): SearchRouter {
        val view = inflate2(parentViewGroup)
        val interactor = UserSearchController()
        // The view and interactor passed to ScreenRouter are the same instances handed to
        // SearchRouter, so anything the component provides works against the view that is actually
        // shown.
        val component: ResultUserComponent = DaggerResultUserComponent.builder()
            .screenDependencies(dependency())
            .screenRouter(ScreenRouter(view, interactor))
            .build()

        return SearchRouter(view, interactor, component)
    }


    interface ScreenDependencies {
        val sharedData: HostActivity
        val events: Subject<FollowUserEvent>
        val signals: Subject<Any>

        // Default adapter for the user result list; a fresh instance per call
        @get:Named("adapter_user")
        val adapter: MultiTypeAdapter
            get() = MultiTypeAdapter()
        val model: UserSearchPresenter
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class ScreenScope

    @Module
    class ScreenRouter(view: SearchView2, controller: UserSearchController) :
        ViewHolder<SearchView2, UserSearchController>(view, controller) {
        /**
         * Scoped to ScreenScope, so one repo per component; each build() call makes a new
         * component and therefore a new repo.
         */
        @Provides
        @ScreenScope
        fun provideRepo(): ResultUserRepo {
            return ResultUserRepo(view)
        }

        @Provides
        @ScreenScope
        fun provideSearchResultType(): SearchResultType {
            // This screen always reports USER results, whatever the shared dependencies supply.
            return SearchResultType.USER
        }
    }

    @ScreenScope
    @Component(
        dependencies = [ScreenDependencies::class],
        modules = [ScreenRouter::class]
    )
    /**
     * Because the component implements these dependency interfaces, it can be passed wherever one
     * of them is required.
     */
    interface ResultUserComponent : ControllerConsumer<UserSearchController>,
        SearchUserItemHolder.SearchUserItemDependencies,
        EmptyRouterBuilder.EmptyDependency,
        FootRouter.FootDependency
}
