/*
 * Builds the router for a search results page whose result type is COMMON. buildRouter gets an
 * ActivityContext view through inflate2, creates a fresh EngageBarController, and builds a Dagger
 * component from the parent's SearchDependencies plus a SearchModule that holds that view and
 * controller. It then wraps view, controller and component in a ResultNoteLinker. The component
 * also extends the dependency interfaces of the user item holder, the note delegate, and the empty
 * and foot routers, so that one scoped graph can serve those children.
 */
package app.search.result

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.entities2.ItemTouchEvent
import app.entities2.event.SearchResultType
import app.entities2.event.SearchTypeEvent
import app.entities2.event.SortEvent
import app.feed.di.cache.FootRouter
import app.search.inject.event.FollowUserEvent
import app.search.inject.event.LoadMoreUserEvent
import app.search.inject.event.ClickCommentEvent
import app.search.inject.event.CommentLikeEvent
import app.search.inject.event.LikeCommentEvent
import app.search.inject.event.NoteMenuClickEvent
import app.search.inject.event.ShareNoteEvent
import app.search.note.list.NoteItemDelegate
import app.search.result.user.UserSearchPresenter
import app.search.result.user.item.SearchUserItemHolder
import app.ui.dagger.variantB.EmptyRouterBuilder
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import com.drakeet.multitype.MultiTypeAdapter
import io.reactivex.subjects.PublishSubject
import search.recycler.ResultNoteRepository

class CommonPageBuilder(dependency: SearchDependencies) :
    ViewBuilder<
        ActivityContext,
        ResultNoteLinker,
        CommonPageBuilder.SearchDependencies
        >(dependency) {

    // Each call makes a new controller and component, so two calls give two independent graphs
    // with separate scoped presenters. The view must exist before the module is built, because the
    // module captures it.
    fun buildRouter(parentViewGroup: ViewGroup): ResultNoteLinker {
        val view = inflate2(parentViewGroup)
        val controller = EngageBarController()
        val component = DaggerCommonPageBuilder_SearchComponent
            .builder()
            .searchDependencies(dependency)
            .searchModule(SearchModule(view, controller))
            .build()
        return ResultNoteLinker(view, controller, component)
    }

    // No layout is inflated here and the inflater is ignored. The view only wraps the parent's
    // context.
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ActivityContext {
        return ActivityContext(parentViewGroup.context)
    }

    // Annotating the component with SearchScope is what lets the SearchScope providers below
    // return one shared instance for each component.
    @SearchScope
    @Component(modules = [SearchModule::class], dependencies = [SearchDependencies::class])
    interface SearchComponent : ControllerConsumer<EngageBarController>,
        SearchUserItemHolder.SearchUserItemDependencies,
        NoteItemDelegate.NoteItemDependency,
        EmptyRouterBuilder.EmptyDependency,
        FootRouter.FootDependency

    // Extending ViewHolder exposes the view and controller given to the constructor, and
    // provideCommentAdapter reads that view.
    @Module
    class SearchModule(view: ActivityContext, controller: EngageBarController) :
        ViewHolder<ActivityContext, EngageBarController>(view, controller) {

        @Provides
        @SearchScope
        fun provideCommentAdapter(): SearchResultListPresenter {
            // Thanks to SearchScope, every consumer of one component gets this same presenter, not
            // a new one per injection.
            return SearchResultListPresenter(view)
        }

        @Provides
        @SearchScope
        fun provideCommentType(): SearchResultType {
            // Everything injected from this component sees COMMON as its result type.
            return SearchResultType.COMMON
        }
    }

    // The cards' streams are the result page's (app.search.inject.event); the sort and type
    // streams carry the results page's filter row; the filter and tag streams are left out: no
    // file sends or reads them (README).
    interface SearchDependencies {
        val analyticsTracker: HostActivity
        val searchResults: PublishSubject<FollowUserEvent>
        val eventStream: PublishSubject<Any>
        val userStream: PublishSubject<NoteMenuClickEvent>
        val commentTypeStream: PublishSubject<SearchResultType>
        val commentStream: PublishSubject<LikeCommentEvent>
        val clickCommentStream: PublishSubject<ClickCommentEvent>
        val commentLikeStream: PublishSubject<CommentLikeEvent>
        val noteClickStream: PublishSubject<ItemTouchEvent>
        val shareStream: PublishSubject<ShareNoteEvent>
        val sortStream: PublishSubject<SortEvent>
        val searchTypeStream: PublishSubject<SearchTypeEvent>
        val imageLoader: UserSearchPresenter
        val recyclerPool: ResultNoteRepository
        val commentAdapterHolder: SearchResultModel

        // Falls back to a new default adapter when the parent does not supply one
        @get:Named("adapter_common")
        val adapterCommon: MultiTypeAdapter
            get() = MultiTypeAdapter()

        val logStream: PublishSubject<LoadMoreUserEvent>
    }

    // Binary retention keeps the marker in compiled classes but hides it from runtime reflection.
    // Dagger reads it only while generating the component.
    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class SearchScope
}
