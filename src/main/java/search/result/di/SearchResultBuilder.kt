/*
 * Wires up the search result screen by building its view, controller and a Dagger component that
 * shares event streams and named adapters. The build method inflates the view, pairs it with a new
 * controller and builds the component from the outside Dependency plus a Module holding that view
 * and controller. It then returns all three inside a router. Providers marked Scope give one
 * instance per component, so all injectors within one build share the same subjects and lists.
 */
package search.result.di

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.entities2.event.SearchResultType
import app.entities2.event.SearchTypeEvent
import app.entities2.event.SortEvent
import app.entities2.ItemTouchEvent
import app.search.inject.event.ClickCommentEvent
import app.search.inject.event.CommentLikeEvent
import app.search.inject.event.FollowUserEvent
import app.search.inject.event.LikeCommentEvent
import app.search.inject.event.NoteMenuClickEvent
import app.search.inject.event.ShareNoteEvent
import search.recycler.ResultNoteRepository
import search.recycler.UserPageBuilder
import app.search.result.CommonPageBuilder
import app.search.result.SearchResultModel
import app.search.inject.event.LoadMoreUserEvent
import com.telnono.search.R
import com.telnono.search.result.SearchResultView
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import javax.inject.Named
import app.search.result.user.NotePageBuilder
import app.search.result.user.UserSearchPresenter

class SearchResultBuilder(dependency: Dependency) :
    ViewBuilder<SearchResultView, SearchResultRouter, SearchResultBuilder.Dependency>(dependency) {

    /**
     * Each call makes a fresh view, controller and component, so scoped subjects from an earlier
     * build are never shared with this one.
     */
    fun build(parentViewGroup: ViewGroup): SearchResultRouter {
        val view = inflate2(parentViewGroup)
        val controller = SearchResultController()
        // The Module is built from the same view and controller handed to the router, so injected
        // objects and the router refer to one view instance.
        val component = DaggerSearchResultBuilder_Component
            .builder()
            .dependency(dependency)
            .module(Module(view, controller))
            .build()
        return SearchResultRouter(view, controller, component)
    }

    /**
     * Passing false to attachToRoot makes inflate return the inflated layout root rather than the
     * parent, which is what lets the cast to SearchResultView succeed.
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup) =
        inflater.inflate(R.layout.search_result_layout, parentViewGroup, false)
                as SearchResultView

    interface Dependency {
        val resultController: SearchResultModel
        /**
         * The three adapters share one type, so the Named qualifiers are what keep Dagger from
         * seeing duplicate bindings; injection sites must use the same names.
         */
        @get:Named("adapter_user")
        val userAdapter: com.drakeet.multitype.MultiTypeAdapter
        @get:Named("adapter_common")
        val commonAdapter: com.drakeet.multitype.MultiTypeAdapter
        @get:Named("adapter_note")
        val noteAdapter: com.drakeet.multitype.MultiTypeAdapter
        val noteRepository: ResultNoteRepository
        val likeCommentEvents: PublishSubject<LikeCommentEvent>
        val noteMenuClickEvents: PublishSubject<NoteMenuClickEvent>
        val commentLikeEvents: PublishSubject<CommentLikeEvent>
        val clickCommentEvents: PublishSubject<ClickCommentEvent>
        val noteClickEvents: PublishSubject<ItemTouchEvent>
        val noteShareEvents: PublishSubject<ShareNoteEvent>
        val userEvents: PublishSubject<FollowUserEvent>
        val eventSignals: PublishSubject<Any>
        val analytics: HostActivity
        val userPresenter: UserSearchPresenter
        /**
         * Each value pairs a result type with a lifecycle event.
         */
        val typeStateEvents: PublishSubject<Pair<SearchResultType, androidx.lifecycle.Lifecycle.Event>>
    }

    /**
     * Implementing the three page dependency interfaces lets this component be passed as the
     * dependency of those page builders.
     */
    @dagger.Component(dependencies = [Dependency::class], modules = [Module::class])
    @Scope
    interface Component : ControllerConsumer<SearchResultController>,
        CommonPageBuilder.SearchDependencies,
        NotePageBuilder.ResultUserDependencies,
        UserPageBuilder.NoteDependencies

    @javax.inject.Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class Scope

    @dagger.Module
    class Module(view: SearchResultView, controller: SearchResultController)
        : ViewHolder<SearchResultView, SearchResultController>(view, controller) {

        /**
         * Scoped, so every consumer in one component gets the same subject and sees each other's
         * emissions.
         */
        @Provides
        @Scope
        fun createLoadMoreEvents(): PublishSubject<LoadMoreUserEvent> {
            return PublishSubject.create()
        }

        @Provides
        @Scope
        fun providePresenter() = SearchResultPresenter(view)

        /**
         * Returns three titles in a fixed order.
         */
        @Provides
        @Named("search_tab_title")
        @Scope
        fun provideTabTitles(): ArrayList<String> {
            //provider title
            val titles = ArrayList<String>()
            titles.add("全部")
            titles.add("用户")
            titles.add("视频")
            return titles
        }

        /**
         * The list starts empty.
         */
        @Provides
        @Named("search_result_page")
        @Scope
        fun provideResultViews() = ArrayList<View>()

        /**
         * Like the other scoped subjects here, one instance serves every consumer in the
         * component.
         */
        @Provides
        @Scope
        fun provideTypeEvents(): PublishSubject<SearchResultType> {
            return PublishSubject.create()
        }

        @Provides
        @Scope
        fun provideSortEvents(): PublishSubject<SortEvent> = PublishSubject.create()

        @Provides
        @Scope
        fun provideSearchTypeEvents(): PublishSubject<SearchTypeEvent> = PublishSubject.create()
    }
}
