/*
 * Builds one search-result note card with its own dependency graph. createItem gets the card's
 * LinearLayout, whose layout createView supplies, and pairs it with a new SearchNoteController. It
 * builds a Dagger component from the page-wide NoteItemDependency plus a NoteItemModule that holds
 * this card's view, controller, update and lifecycle streams and adapter. The returned
 * SearchNoteLayout keeps the view, controller and component together, so the card's sub-parts can
 * later draw their dependencies from that component.
 */
package app.search.note.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.recyclerview.inject.LifecycleEvent
import app.entities2.ItemTouchEvent
import app.entities2.event.SearchResultType
import app.search.inject.event.ClickCommentEvent
import app.search.inject.event.CommentLikeEvent
import app.search.inject.event.FollowUserEvent
import app.search.inject.event.LikeCommentEvent
import app.search.inject.event.NoteMenuClickEvent
import app.search.inject.event.ShareNoteEvent
import search.recycler.ResultNoteRepository
import app.search.note.comment.di.NoteCommentItemBuilder
import app.search.note.engage.di.NoteEngageBarViewBuilder
import search.result.note.item.user.NoteUserInfoBuilder
import app.note.video.presenter.NoteVideoBuilder
import com.telnono.search.R
import com.telnono.search.entities.ResultNote
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Named
import javax.inject.Scope
import com.drakeet.multitype.MultiTypeAdapter

class NoteItemDelegate constructor(
    dependency: NoteItemDependency
) : ViewBuilder<LinearLayout, SearchNoteLayout, NoteItemDelegate.NoteItemDependency>(dependency) {
    // Inflates one note item and wires it to its own component.
    fun createItem(
        parentViewGroup: ViewGroup,
        updateObservable: Observable<Triple<() -> Int, ResultNote, Any?>>,
        lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>,
        adapter: MultiTypeAdapter
    ): SearchNoteLayout {
        val searchLayout = inflate2(parentViewGroup)
        // A new controller and component are made on every call, so the objects scoped to
        // NoteItemScope belong to one card only, while the NoteItemDependency is shared by every
        // card it builds.
        val controller = SearchNoteController()
        // Both builder calls are required: Dagger cannot construct a module that has constructor
        // arguments or a component dependency by itself, so build() would throw
        // IllegalStateException if either were left out.
        val itemComponent =
            DaggerNoteItemDelegate_NoteItemComponent
                .builder()
                .noteItemDependency(dependency)
                .noteItemModule(
                    NoteItemModule(
                        searchLayout,
                        controller,
                        updateObservable,
                        lifecycleObservable,
                        adapter
                    )
                )
                .build()
        return SearchNoteLayout(
            searchLayout,
            controller,
            itemComponent
        )
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): LinearLayout {
        // attachToRoot is false so the parent only supplies layout params and attaches the view
        // itself later; the cast assumes the layout's root element is a LinearLayout and fails
        // with ClassCastException otherwise.
        return inflater.inflate(R.layout.search_result_note_item_layout, parentViewGroup, false) as LinearLayout
    }

    // The cards' event streams (app.search.inject.event) are the result page's, shared by its cards.
    interface NoteItemDependency {
        val analytics: HostActivity
        fun getNoteState(): SearchResultType
        fun getItemClicks(): PublishSubject<ItemTouchEvent>
        fun getNoteUpdates(): PublishSubject<SearchResultType>
        fun getFeedState(): PublishSubject<FollowUserEvent>
        fun getItemEvents(): PublishSubject<ClickCommentEvent>
        fun getItemLikeEvents(): PublishSubject<NoteMenuClickEvent>
        fun getItemShowEvents(): PublishSubject<LikeCommentEvent>
        fun getShareEvents(): PublishSubject<ShareNoteEvent>
        fun getCommentLikeEvents(): PublishSubject<CommentLikeEvent>
        /**
         * Returns the page's ResultNoteRepository, which this component exposes to the card's
         * sub-parts.
         */
        fun getParentController(): ResultNoteRepository
    }


    /**
     * Because it extends the dependency interfaces of the user info, video, engage bar and comment
     * item builders, this one component can be passed to each of them, serving their needs from
     * NoteItemModule and NoteItemDependency.
     */
    @Component(modules = [NoteItemModule::class], dependencies = [NoteItemDependency::class])
    @NoteItemScope
    interface NoteItemComponent : ControllerConsumer<SearchNoteController>,
        NoteUserInfoBuilder.NoteUserInfoDependencies,
        NoteVideoBuilder.Dependency,
        NoteEngageBarViewBuilder.NoteEngageBarDependency,
        NoteCommentItemBuilder.NoteCommentItemDependency


    // Scope of a single note item's component.
    @Retention(AnnotationRetention.BINARY)
    @Scope
    internal annotation class NoteItemScope

    /**
     * The module is also the card's ViewHolder, so the view and controller given to it are the
     * same ones createItem returns.
     */
    @Module
    class NoteItemModule constructor(
        view: LinearLayout,
        controller: SearchNoteController,
        private val updateObservable: Observable<Triple<() -> Int, ResultNote, Any?>>,
        private val lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>,
        private val adapter: MultiTypeAdapter
    ) : ViewHolder<LinearLayout, SearchNoteController>(view, controller) {

        /**
         * Scoped, so each card creates its presenter once and every injection inside that card
         * receives the same instance.
         */
        @Provides
        @NoteItemScope
        fun getPresenter(): NoteItemPresenter {
            return NoteItemPresenter(view)
        }

        /**
         * Passes the page's adapter and streams through unchanged, letting sub-parts inject them
         * without a reference to the page.
         */
        @Provides
        @NoteItemScope
        fun getAdapter(): MultiTypeAdapter {
            return adapter
        }

        @Provides
        @NoteItemScope
        fun getLifecycleObservable(): Observable<Pair<LifecycleEvent, Int>> {
            return lifecycleObservable
        }

        @Provides
        @NoteItemScope
        fun getUpdateObservable(): Observable<Triple<() -> Int, ResultNote, Any?>> {
            return updateObservable
        }

        /**
         * Each card gets a fresh subject, but within the card every injector that asks for this
         * name shares one instance, so recycle events stay local to the card.
         */
        @Provides
        @NoteItemScope
        @Named("search_note_item_recycle")
        fun createItemRecycleSubject(): PublishSubject<Pair<SearchResultType, Boolean>> {
            return PublishSubject.create()
        }
    }
}
