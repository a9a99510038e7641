/*
 * Builds the note result list page. buildRouter inflates a SearchListView, makes a
 * NoteEngageBarHolder controller, and creates the Dagger component from the parent's
 * NoteDependencies plus a NoteModule holding that view and controller. The returned NoteRouter
 * bundles all three, and it reads the component and the controller's adapter when it attaches.
 * NoteModule supplies the result type NOTE and a SearchListPresenter on the view, one of each per
 * component under NoteScope.
 */
package search.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.entities2.ItemTouchEvent
import app.entities2.event.SearchResultType
import app.feed.di.cache.FootRouter
import app.search.inject.event.ClickCommentEvent
import app.search.inject.event.CommentLikeEvent
import app.search.inject.event.FollowUserEvent
import app.search.inject.event.LikeCommentEvent
import app.search.inject.event.NoteMenuClickEvent
import app.search.inject.event.ShareNoteEvent
import app.search.note.list.NoteItemDelegate
import app.ui.dagger.variantB.EmptyRouterBuilder
import com.drakeet.multitype.MultiTypeAdapter
import io.reactivex.subjects.PublishSubject
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Scope

class UserPageBuilder(dependency: NoteDependencies) : ViewBuilder<SearchListView, NoteRouter, UserPageBuilder.NoteDependencies>(dependency) {

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): SearchListView = SearchListView(parentViewGroup.context)

    fun buildRouter(parentViewGroup: ViewGroup): NoteRouter {
        // The view and controller are created first because NoteModule is constructed from them.
        val searchListView = inflate2(parentViewGroup)
        val controller = NoteEngageBarHolder()
        // The Dagger builder needs both noteDependencies and noteModule set before build, since
        // NoteModule has no default constructor and the dependency interface must be supplied.
        val component = DaggerUserPageBuilder_ResultNoteComponentContract
                .builder()
                .noteDependencies(dependency)
                .noteModule(NoteModule(searchListView, controller))
                .build()

        return NoteRouter(searchListView, controller, component)
    }

    @Module
    class NoteModule(view: SearchListView, controller: NoteEngageBarHolder) : ViewHolder<SearchListView, NoteEngageBarHolder>(view, controller) {
        /**
         * Under NoteScope each binding here yields one instance per component, so every consumer
         * of SearchResultType or SearchListPresenter in this graph shares it.
         */
        @Provides
        @NoteScope
        fun noteType(): SearchResultType = SearchResultType.NOTE

        @Provides
        @NoteScope
        fun createRouter(): SearchListPresenter {
            return SearchListPresenter(view)
        }
    }


    /**
     * The component extends the item, empty and footer dependency interfaces, so the one component
     * instance passed into NoteRouter serves as the dependency for all three builders.
     */
    @Component(modules = [NoteModule::class], dependencies = [NoteDependencies::class])
    @NoteScope
    interface ResultNoteComponentContract : NoteItemDelegate.NoteItemDependency, EmptyRouterBuilder.EmptyDependency, FootRouter.FootDependency, ControllerConsumer<NoteEngageBarHolder>

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class NoteScope

    // The streams of the cards' events (app.search.inject.event) stand once each; the page's and
    // the cards' controllers meet on them.
    interface NoteDependencies {
        fun shareStream(): PublishSubject<ShareNoteEvent>

        fun actionStream(): PublishSubject<ClickCommentEvent>

        fun contentStream(): PublishSubject<ItemTouchEvent>

        fun eventStream(): PublishSubject<FollowUserEvent>

        fun eventsStream(): PublishSubject<NoteMenuClickEvent>

        fun imageStream(): PublishSubject<LikeCommentEvent>

        fun commentLikeStream(): PublishSubject<CommentLikeEvent>

        fun genericStream(): PublishSubject<Any>

        fun noteItemStream(): PublishSubject<SearchResultType>

        /**
         * This default body builds a new adapter on each call unless an implementation overrides
         * it. The name qualifier must match the injection site.
         */
        @Named("adapter_note")
        fun adapterNote(): MultiTypeAdapter = MultiTypeAdapter()

        fun noteRepository(): ResultNoteRepository

        fun tracker(): HostActivity
    }
}
