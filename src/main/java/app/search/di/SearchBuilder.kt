package app.search.di

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.HostActivity
import app.common.search.event.SearchFollowEvent
import search.result.di.SearchResultBuilder
import app.search.result.SearchResultModel
import search.recycler.ResultNoteRepository
import app.search.result.user.UserSearchPresenter
import app.search.searchbar.SearchBarBuilder
import app.search.trending.TrendingBuilder
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.main.search.result.event.ActionEvent
import app.main.search.result.event.InputEvent
import app.main.search.result.event.LikeCommentEvent
import app.main.search.result.event.NoteEvent
import app.main.search.result.event.NoteMenuClickEvent
import app.main.search.result.event.SearchResultEvent
import app.main.search.result.event.SearchResultType
import app.main.search.result.event.TrackEvent
import app.main.search.result.event.UserEvent
import app.main.search.result.event.VoiceTranslateEvent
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

    interface SearchDependency

    fun build(parentViewGroup: ViewGroup, activity: HostActivity): SearchRouter {
        // View and controller are created first because the module needs both to serve the
        // view-based bindings.
        val view = inflate(parentViewGroup)
        val controller = SearchController()
        // A new component per build, so every scoped binding above is fresh for each search page
        // instance.
        val component = DaggerSearchBuilder_SearchComponent.builder()
            .searchDependency(dependency)
            .searchModule(SearchModule(view, controller, activity))
            .build()
        return SearchRouter(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): SearchView {
        // attachToRoot is false, so the parent supplies only layout params and attaching the view
        // happens elsewhere.
        return inflater.inflate(R.layout.search_activity_layout, parentViewGroup, false) as SearchView
    }

    @Module
    class SearchModule(
        view: SearchView,
        controller: SearchController,
        private val activity: HostActivity
    ) : ViewHolder<SearchView, SearchController>(view, controller) {
        /**
         * Every binding here is scoped, so each subject is created once per component and shared
         * by everyone who injects it. PublishSubject replays nothing: subscribers that attach
         * after an emission miss it.
         */
        @Provides
        @Scope
        fun provideInputSubject(): PublishSubject<InputEvent> = PublishSubject.create<InputEvent>()

        @Provides
        @Scope
        fun provideActionSubject(): PublishSubject<ActionEvent> = PublishSubject.create<ActionEvent>()

        @Provides
        @Scope
        fun provideSearchResultSubject(): PublishSubject<SearchResultEvent> =
            PublishSubject.create<SearchResultEvent>()

        @Provides
        @Scope
        fun provideTrackSubject(): PublishSubject<LikeCommentEvent> =
            PublishSubject.create<LikeCommentEvent>()

        @Provides
        @Scope
        fun provideUserSubject(): PublishSubject<UserEvent> = PublishSubject.create<UserEvent>()

        @Provides
        @Scope
        fun provideNoteSubject(): PublishSubject<NoteEvent> = PublishSubject.create<NoteEvent>()

        @Provides
        @Scope
        fun provideSearchFollowEventSubject(): PublishSubject<SearchFollowEvent> =
            PublishSubject.create<SearchFollowEvent>()

        @Provides
        @Scope
        fun provideFollowController(): SearchResultModel = SearchResultModel()

        /**
         * The three adapter bindings share one type, so Dagger tells them apart only by this name;
         * a mismatched name at an injection site resolves to a different adapter.
         */
        @Provides
        @Scope
        @Named("adapter_common")
        fun provideCommonAdapter(): MultiTypeAdapter = MultiTypeAdapter()

        @Provides
        @Scope
        fun provideSearchTrackSubject(): PublishSubject<TrackEvent> = PublishSubject.create<TrackEvent>()

        @Provides
        @Scope
        fun provideVoiceSubject(): PublishSubject<NoteMenuClickEvent> =
            PublishSubject.create<NoteMenuClickEvent>()

        @Provides
        @Scope
        @Named("adapter_note")
        fun provideNoteAdapter(): MultiTypeAdapter = MultiTypeAdapter()

        @Provides
        @Scope
        @Named("adapter_user")
        fun provideUserAdapter(): MultiTypeAdapter = MultiTypeAdapter()

        @Provides
        @Scope
        fun provideSearchModel(): ResultNoteRepository = ResultNoteRepository()

        @Provides
        @Scope
        fun provideVoiceTranslateSubject(): PublishSubject<VoiceTranslateEvent> =
            PublishSubject.create<VoiceTranslateEvent>()

        @Provides
        @Scope
        fun provideLifecycleSubject(): PublishSubject<Pair<SearchResultType, Lifecycle.Event>> =
            PublishSubject.create<Pair<SearchResultType, Lifecycle.Event>>()

        /**
         * Built from the module's view, so it is tied to the same SearchView the router holds.
         */
        @Provides
        @Scope
        fun provideViewRouter(): SearchBackgroundAnimator = SearchBackgroundAnimator(getView())

        @Provides
        @Scope
        fun provideActivity(): HostActivity = activity

        /**
         * The Triple carries the result type, a flag and an int for each comment dialog status
         * change.
         */
        @Provides
        @Scope
        @Named("comment_dialog_status")
        fun provideCommentDialogStatusSubject(): PublishSubject<Triple<SearchResultType, Boolean, Int>> =
            PublishSubject.create<Triple<SearchResultType, Boolean, Int>>()

        /**
         * This binding is keyed only by PublishSubject<Any>, so every consumer injecting that type
         * shares one untyped stream.
         */
        @Provides
        @Scope
        fun provideAnySubject(): PublishSubject<Any> = PublishSubject.create()

        /**
         * Children are given the search view itself as their parent, so their views end up inside
         * this page's layout.
         */
        @Provides
        @Scope
        fun provideParentViewGroup(): ViewGroup = getView()

        /**
         * Exposed as Subject rather than PublishSubject, so injection sites must request
         * Subject<Boolean> with this name.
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
     * Extending the child builders' Dependency interfaces exposes this component's scoped bindings
     * to the search bar, trending and result builders, so they all get the same subjects and
     * adapters.
     */
    @Component(dependencies = [SearchDependency::class], modules = [SearchModule::class])
    @Scope
    interface SearchComponent :
        ControllerConsumer<SearchController>,
        SearchBarBuilder.Dependency,
        TrendingBuilder.Dependency,
        SearchResultBuilder.Dependency
}
