package notedetail.di

import android.view.ViewGroup
import app.base.HostActivity
import app.notedetail.content.NoteDetailComponents
import app.notedetail.content.NoteDetailContentLinker
import app.tracker.configurers.NoteDetailTracker
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.ReplaySubject
import notedetail.feed2.NoteFeedViewModel
import notedetail.tracker.TrackBaseData2

/**
 * The note page of an image note: one repository, action stream and tracker for the page, shared
 * by its content and all of the content's parts.
 */
class NoteDetailBuilder(private val dependency: Dependency) {

    fun build(parentViewGroup: ViewGroup, activity: HostActivity): NoteDetailContentLinker {
        return NoteDetailComponents(ParentModule(activity)).createContentLinker(parentViewGroup)
    }

    /**
     * Dependencies for this builder.
     */
    interface Dependency

    /**
     * What the page hands its content.
     */
    interface ParentComponent : NoteDetailComponents.NoteDetailContentModule

    private class ParentModule(private val activity: HostActivity) : ParentComponent {
        private val repo = NoteFeedViewModel()
        private val actionObservable: ReplaySubject<Any> = ReplaySubject.create()
        private val trackBaseData = TrackBaseData2("note_detail_r10", "")
        private val tracker = NoteDetailTracker(trackBaseData)
        private val floatBallVisible: PublishSubject<Boolean> = PublishSubject.create()

        override fun activity() = activity
        override fun repo() = repo
        override fun actionObservable() = actionObservable
        override fun trackBaseData() = trackBaseData
        override fun router() = tracker
        override fun floatBallVisible() = floatBallVisible
        override fun trackPageData() = tracker
    }
}
