/*
 * Builds the comment row for a note search result. buildRouter inflates the item view, creates one
 * controller, and builds a Dagger component from the parent-supplied dependency plus a module
 * holding that view and controller. The router then wraps the view, the controller and the
 * component. The module supplies a presenter over the same view, scoped to the component. The
 * dependency interface declares what the parent must expose: the host activity, the result type,
 * the comment and like subjects, and the note click stream.
 */
package app.search.note.comment.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.base.HostActivity
import app.entities2.event.SearchResultType
import app.search.inject.event.ClickCommentEvent
import app.search.inject.event.CommentLikeEvent
import com.telnono.search.R
import com.telnono.search.entities.ResultNote
import com.telnono.search.result.note.item.comment.NoteCommentItemView
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Scope

class NoteCommentItemBuilder(dependency: NoteCommentItemDependency) :
    ViewBuilder<NoteCommentItemView, NoteCommentItemRouter, NoteCommentItemBuilder.NoteCommentItemDependency>(
        dependency
    ) {

    /**
     * The view must exist before the module is built, since the module and the scoped presenter
     * both wrap it; each call yields a fresh view, controller and component.
     */
    fun buildRouter(parentViewGroup: ViewGroup): NoteCommentItemRouter {
        val noteCommentItemView = inflate2(parentViewGroup)
        // the same controller instance goes to the module and to the router
        val controller = NoteCommentItemController()
        return DaggerNoteCommentItemBuilder_NoteCommentItemComponent.builder()

            .noteCommentItemDependency(dependency)
            .noteCommentItemModule(
                NoteCommentItemModule(
                    noteCommentItemView,
                    controller
                )
            )
            .build()
            .let {
                NoteCommentItemRouter(
                    noteCommentItemView,
                    controller,
                    it
                )
            }

    }

    /**
     * attachToRoot is false, so the parent only supplies layout params; the cast throws
     * ClassCastException if the layout's root is not a NoteCommentItemView.
     */
    override fun createView( inflater: LayoutInflater,  parentViewGroup: ViewGroup): NoteCommentItemView {
        return inflater.inflate(
            R.layout.search_note_comment_item_layout,
            parentViewGroup,
            false
        ) as NoteCommentItemView

    }


    // The comment's streams are the result page's (app.search.inject.event).
    interface NoteCommentItemDependency {
        val analytics: HostActivity

        val noteItemState: SearchResultType

        val commentEvents: PublishSubject<ClickCommentEvent>

        val likeEvents: PublishSubject<CommentLikeEvent>

        val resultNoteClicks: Observable<Triple<() -> Int, ResultNote, Any?>>
    }


    @Module
    class NoteCommentItemModule(view: NoteCommentItemView,controller: NoteCommentItemController) :
        ViewHolder<NoteCommentItemView,NoteCommentItemController>(view,controller) {

        /**
         * Scoped to the component, so each built component hands out one presenter instance for
         * its view, however often it is injected.
         */
        @NoteCommentItemBuilder.NoteCommentItemScope
        @Provides
        fun providePresenter(): NoteCommentItemPresenter {
            return NoteCommentItemPresenter(view)

        }
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class NoteCommentItemScope

    @NoteCommentItemScope
    @Component(
        dependencies = [NoteCommentItemDependency::class],
        modules = [NoteCommentItemModule::class]
    )
    interface NoteCommentItemComponent : ControllerConsumer<NoteCommentItemController>


}
