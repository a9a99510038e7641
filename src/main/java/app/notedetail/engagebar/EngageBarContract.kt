package app.notedetail.engagebar

import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.tracker.configurers.NoteDetailTracker
import com.telnono.notedetail.v2.content.engagebar.EngageBarView
import io.reactivex.subjects.ReplaySubject
import notedetail.feed2.NoteFeedViewModel

/**
 * The note page's engage bar: like, collect, comment count and share.
 */
interface EngageBarContract {

    /** What the note's content hands its engage bar. */
    interface Dependencies {
        fun activity(): HostActivity
        fun actionObservable(): ReplaySubject<Any>
        fun repo(): NoteFeedViewModel
        fun pageTracker(): NoteDetailTracker
    }

    class ViewDependency(private val view: EngageBarView) {
        fun presenter() = EngageBarViewApi(view)
    }

    interface Component : ControllerConsumer<EngageBarController>
}
