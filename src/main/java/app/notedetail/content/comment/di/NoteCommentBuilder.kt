/*
 * Creates the note page's comment part. Each createHolder call builds a component from a
 * NoteCommentModule over the given view and the builder's dependencies. It pairs that component
 * with a new NoteCommentController and returns both with the view as a linker.
 */
package app.notedetail.content.comment.di

import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.feed.di.cache.FootRouter
import com.drakeet.multitype.MultiTypeAdapter
import com.telnono.notedetail.v2.content.comment.NoteCommentView
import io.reactivex.subjects.ReplaySubject
import notedetail.feed2.NoteFeedViewModel
import notedetail.tracker.TrackBaseData2

/**
 * Builds the comment part of a note's page over the comment list in the page's layout.
 */
class NoteCommentBuilder(private val dependencies: NoteCommentDependencies) {

    fun createHolder(parentViewGroup: ViewGroup, view: NoteCommentView): NoteCommentLinker {
        val component = DaggerNoteCommentComponent.builder()
            .setCommentModule(NoteCommentModule(view))
            .setDependencies(dependencies)
            .build()
        return NoteCommentLinker(view, NoteCommentController(), component)
    }

    /** What the note's content hands its comment part. */
    interface NoteCommentDependencies {
        fun activity(): HostActivity
        fun actionObservable(): ReplaySubject<Any>
        fun adapter(): MultiTypeAdapter
        fun repo(): NoteFeedViewModel
        fun trackBaseData(): TrackBaseData2
    }

    class NoteCommentModule(private val view: NoteCommentView) {
        /**
         * Each call returns a new NoteCommentPresenter over the same view.
         */
        fun presenter() = NoteCommentPresenter(view)
    }

    /**
     * Besides injecting the comment controller, the component extends FootRouter.FootDependency,
     * so it can be handed wherever that dependency is required.
     */
    interface NoteCommentComponent : ControllerConsumer<NoteCommentController>, FootRouter.FootDependency
}
