/*
 * Inflates the title view and builds its component from a Module that wraps the view and from the
 * caller's Deps. The presenter, its controller and the component are returned together.
 */
package note.detail.image.topic

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import com.telnono.notedetail.R
import com.telnono.notedetail.v2.content.image.topic.NoteTopicView
import io.reactivex.subjects.ReplaySubject
import notedetail.feed2.NoteFeedViewModel

/**
 * Builds the text under a note's gallery: its title.
 */
class ImageInfoLinkerBuilder(private val deps: Deps) {

    fun build(parentViewGroup: ViewGroup): NoteTopicPresenter {
        // Inflated with attachToRoot set to false: the parent only supplies layout params, and the
        // caller adds the view.
        val view = LayoutInflater.from(parentViewGroup.context)
            .inflate(R.layout.notedetail_note_topic_layout, parentViewGroup, false) as NoteTopicView
        // Combines this view's Module with the caller's Deps, so the controller gets both the view
        // holder and the content's shared objects.
        val component = DaggerNoteTopicComponent.builder()
            .module(Module(view))
            .deps(deps)
            .build()
        return NoteTopicPresenter(view, NoteTopicController(), component)
    }

    /** What the image content hands the text. */
    interface Deps {
        fun activity(): HostActivity
        fun actionObservable(): ReplaySubject<Any>
        fun repo(): NoteFeedViewModel
    }

    class Module(private val view: NoteTopicView) {
        /**
         * Each call returns a new holder around the same inflated view.
         */
        fun viewHolder() = NoteTopicViewHolder(view)
    }

    interface Component : ControllerConsumer<NoteTopicController>
}
