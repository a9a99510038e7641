/*
 * Builds the search screen by inflating its layout as a SearchView, pairing it with a new
 * SearchController and wiring both into a Dagger component that is returned inside a SearchRouter.
 * Every binding in the module carries the same scope, so within one component each injection of a
 * given type and qualifier gets the same instance. Child screens (search bar, trending,
 * suggestions and results) can take that component as their dependency, and their shared subjects
 * connect them. Each build call creates a new component with fresh instances.
 */
package app.search.di

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.HostActivity
import app.entities2.event.SearchResultType
import app.entities2.ItemTouchEvent
import app.search.inject.event.ClickCommentEvent
import app.search.inject.event.CommentLikeEvent
import app.search.inject.event.FollowUserEvent
import app.search.inject.event.LikeCommentEvent
import app.search.inject.event.NoteMenuClickEvent
import app.search.inject.event.ShareNoteEvent
import search.recycler.ResultNoteRepository
import app.search.result.SearchResultModel
import search.result.di.SearchResultBuilder
import app.search.result.user.UserSearchPresenter
import app.search.searchbar.SearchBarBuilder
import app.search.trending.TrendingBuilder
import app.search.autocomplete.inject.SuggestBuilder
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import com.lorvodex.top.R
import com.lorvodex.top.search.SearchView
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Named
import com.drakeet.multitype.MultiTypeAdapter

/**
 * 搜索页RIB
 */
class SearchBuilder(dependency: SearchDependency) :
    ViewBuilder<SearchView, SearchRouter, SearchBuilder.SearchDependency>(dependency) {

    /**
     * Declares nothing, so the parent only has to pass an instance, but Dagger still requires one
     * when the component is built.
     */
    interface SearchDependency

    fun build(parentViewGroup: ViewGroup, activity: HostActivity): SearchRouter {
        // The view has to exist before the module is created, because the module captures it and
        // provides it as the ViewGroup and to the background animator.
        val view = inflate2(parentViewGroup)
        val controller = SearchController()
        // Dagger's builder throws at build() if the dependency or the module is missing, because
        // the module has no no-arg constructor it could create itself.
        val component = DaggerSearchBuilder_SearchComponent.builder()
            .searchDependency(dependency)
            .searchModule(SearchModule(view, controller, activity))
            .build()
        return SearchRouter(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): SearchView {
        // With attachToRoot false the parent is left unchanged here, and the cast fails unless the
        // layout's root element is a SearchView.
        return inflater.inflate(R.layout.search_activity_layout, parentViewGroup, false) as SearchView
    }

    @Module
    class SearchModule(
        view: SearchView,
        controller: SearchController,
        private val activity: HostActivity
    ) : ViewHolder<SearchView, SearchController>(view, controller) {
        /**
         * A PublishSubject replays nothing, so a subscriber attached after an emission misses that
         * event.
         */
        @Provides
        @Scope
        fun provideSearchFollowEventSubject(): PublishSubject<FollowUserEvent> =
            PublishSubject.create<FollowUserEvent>()

        @Provides
        @Scope
        @Named("adapter_user")
        fun provideUserAdapter(): MultiTypeAdapter = MultiTypeAdapter()

        @Provides
        @Scope
        @Named("adapter_note")
        fun provideNoteAdapter(): MultiTypeAdapter = MultiTypeAdapter()

        @Provides
        @Scope
        fun provideSearchModel(): ResultNoteRepository = ResultNoteRepository()

        @Provides
        @Scope
        fun provideFollowController(): SearchResultModel = SearchResultModel()

        @Provides
        @Scope
        @Named("adapter_common")
        fun provideCommonAdapter(): MultiTypeAdapter = MultiTypeAdapter()

        // The note cards' events, shared by the result pages (each takes its own type's).
        @Provides
        @Scope
        fun provideTrackSubject(): PublishSubject<LikeCommentEvent> = PublishSubject.create<LikeCommentEvent>()

        @Provides
        @Scope
        fun provideVoiceSubject(): PublishSubject<NoteMenuClickEvent> = PublishSubject.create<NoteMenuClickEvent>()

        @Provides
        @Scope
        fun provideCommentLikeSubject(): PublishSubject<CommentLikeEvent> = PublishSubject.create<CommentLikeEvent>()

        @Provides
        @Scope
        fun provideClickCommentSubject(): PublishSubject<ClickCommentEvent> = PublishSubject.create<ClickCommentEvent>()

        @Provides
        @Scope
        fun provideNoteClickSubject(): PublishSubject<ItemTouchEvent> = PublishSubject.create<ItemTouchEvent>()

        @Provides
        @Scope
        fun provideShareSubject(): PublishSubject<ShareNoteEvent> = PublishSubject.create<ShareNoteEvent>()

        /**
         * Pairing each lifecycle event with a SearchResultType lets one stream serve several
         * result pages, each filtering for its own type.
         */
        @Provides
        @Scope
        fun provideLifecycleSubject(): PublishSubject<Pair<SearchResultType, Lifecycle.Event>> =
            PublishSubject.create<Pair<SearchResultType, Lifecycle.Event>>()

        @Provides
        @Scope
        fun provideViewRouter(): SearchBackgroundAnimator = SearchBackgroundAnimator(view)

        @Provides
        @Scope
        fun provideActivity(): HostActivity = activity

        /**
         * Because the element type is Any, subscribers must filter or cast what they receive.
         */
        @Provides
        @Scope
        fun provideAnySubject(): PublishSubject<Any> = PublishSubject.create()

        /**
         * Any ViewGroup injected from this component is the search root view itself.
         */
        @Provides
        @Scope
        fun provideParentViewGroup(): ViewGroup = view

        /**
         * It is exposed as Subject rather than Observable, so holders can both emit and observe
         * keyboard visibility requests.
         */
        @Provides
        @Scope
        @Named("show_keyboard_or_not")
        fun provideShowKeyboardOrNotSubject(): Subject<Boolean> = PublishSubject.create<Boolean>()

        @Provides
        @Scope
        fun provideSearchTracker(): UserSearchPresenter = UserSearchPresenter()
    }

    // Dagger scope shared by the search component and its module's bindings.
    @javax.inject.Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class Scope

    /**
     * Extending the child builders' dependency interfaces lets this component be passed to them
     * directly, so each type they require must be provided by the module or by SearchDependency.
     */
    @Component(dependencies = [SearchDependency::class], modules = [SearchModule::class])
    @Scope
    interface SearchComponent :
        ControllerConsumer<SearchController>,
        SearchBarBuilder.SearchBarDependency,
        TrendingBuilder.TrendingDependency,
        SuggestBuilder.SuggestDependencies,
        SearchResultBuilder.Dependency
}
