package app.search.result

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.entities2.event.CommentStatusEvent
import app.entities2.event.FilterEvent
import app.entities2.event.LikeCommentEvent
import app.entities2.event.NoteMenuClickEvent
import app.entities2.event.PageEvent
import app.entities2.event.ReplyEvent
import app.entities2.event.SearchResultType
import app.entities2.event.SearchTypeEvent
import app.entities2.event.SortEvent
import app.entities2.event.TagEvent
import app.feed.di.cache.FootRouter
import app.search.inject.event.FollowUserEvent
import app.search.inject.event.LoadMoreUserEvent
import app.search.note.list.NoteItemDelegate
import app.search.result.user.UserSearchPresenter
import app.search.result.user.item.SearchUserItemHolder
import app.ui.dagger.variantB.EmptyRouterBuilder
import dagger.Component
import dagger.Module
import dagger.Provides
import androidx.lifecycle.Lifecycle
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
        CommonPageRouter,
        CommonPageBuilder.SearchDependencies
        >(dependency) {

    // Builds one view and one controller and hands the same pair to both the module and the
    // router, so objects the component provides work on the instances the router holds.
    fun buildRouter(parentViewGroup: ViewGroup): CommonPageRouter {
        val view = inflate(parentViewGroup)
        val controller = EngageBarController()
        // Every call builds a new component, so scoped objects are never shared between two
        // routers.
        val component = ResultCommonComponent
            .builder()
            .dependencies(dependency)
            .module(SearchModule(view, controller))
            .build()
        return CommonPageRouter(view, controller, component)
    }

    // The inflater is unused; the view is an ActivityContext over the parent's context, not an
    // inflated layout.
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ActivityContext {
        return ActivityContext(parentViewGroup.context)
    }

    // Extends the child dependency interfaces so this component can act as the dependency for user
    // items, note items, the empty page and the footer.
    @SearchScope
    @Component(modules = [SearchModule::class], dependencies = [SearchDependencies::class])
    interface SearchComponent : ControllerConsumer<EngageBarController>,
        SearchUserItemHolder.SearchUserItemDependencies,
        NoteItemDelegate.NoteItemDependency,
        EmptyRouterBuilder.EmptyDependency,
        FootRouter.FootDependency

    @Module
    class SearchModule(view: ActivityContext, controller: EngageBarController) :
        ViewHolder<ActivityContext, EngageBarController>(view, controller) {

        /**
         * Scoped, so one presenter per component, bound to the view passed to the module.
         */
        @Provides
        @SearchScope
        fun provideCommentAdapter(): SearchResultListPresenter {
            return SearchResultListPresenter(view)
        }

        /**
         * Pins this page's result type to COMMON for every consumer in the component.
         */
        @Provides
        @SearchScope
        fun provideCommentType(): SearchResultType {
            return SearchResultType.COMMON
        }
    }

    interface SearchDependencies {
        val analyticsTracker: HostActivity
        val searchResults: PublishSubject<FollowUserEvent>
        val eventStream: PublishSubject<Any>
        val commentStatusStream: PublishSubject<CommentStatusEvent>
        val pageStream: PublishSubject<PageEvent>
        val filterStream: PublishSubject<FilterEvent>
        val sortStream: PublishSubject<SortEvent>
        val searchTypeStream: PublishSubject<SearchTypeEvent>
        val tagStream: PublishSubject<TagEvent>
        val userStream: PublishSubject<NoteMenuClickEvent>

        /**
         * Consumers must request this stream with the same name qualifier, or Dagger will not
         * match the binding.
         */
        @get:Named("comment_dialog_status")
        val dialogStatusStream: PublishSubject<Triple<SearchResultType, Boolean, Int>>
        val commentTypeStream: PublishSubject<SearchResultType>
        val commentStream: PublishSubject<LikeCommentEvent>
        val replyStream: PublishSubject<ReplyEvent>
        val imageLoader: UserSearchPresenter
        val recyclerPool: ResultNoteRepository
        val parentViewGroup: ViewGroup
        val selectionStream: PublishSubject<Pair<SearchResultType, Lifecycle.Event>>
        val commentAdapterHolder: SearchResultModel

        // Falls back to a new default adapter when the parent does not supply one
        @get:Named("adapter_common")
        val adapterCommon: MultiTypeAdapter
            get() = MultiTypeAdapter()

        val logStream: PublishSubject<LoadMoreUserEvent>
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class SearchScope
}
