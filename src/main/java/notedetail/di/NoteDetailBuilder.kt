/*
 * Builds a note page and its parent component. The page view gets a full-size container for the
 * profile, and the presenter gets its view wrapper. A ParentModule created for each build holds a
 * single repository, action stream, tracker and set of subjects. The same ParentModule serves as
 * both the content's module and the profile's data source, and it also fills in the presenter's
 * fields. Because of this, the content, the profile and the presenter all share that state.
 */
package notedetail.di

import android.view.ViewGroup
import android.widget.FrameLayout
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.PresenterInjector
import app.notedetail.content.NoteDetailComponents
import app.tracker.configurers.NoteDetailTracker
import com.telnono.notedetail.R
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.ReplaySubject
import notedetail.feed2.NoteFeedViewModel
import notedetail.tracker.TrackBaseData2
import profile.ProfileConfig
import profile.ProfileDataSource
import profile.ProfilePageConfig
import com.telnono.notedetail.v2.NoteDetailView as PageView

/**
 * The note page of an image note: one repository, action stream and tracker for the page, shared
 * by its content and all of the content's parts; the page slides on to the author's profile.
 */
class NoteDetailBuilder(private val dependency: Dependency) {

    fun build(parentViewGroup: ViewGroup, activity: HostActivity): NoteDetailLinker {
        val view = PageView(parentViewGroup.context)
        // This full-size FrameLayout, with id videoFeedProfile, is the container for the profile.
        view.addView(FrameLayout(view.context).apply { id = R.id.videoFeedProfile },
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val controller = NoteDetailPresenter()
        // The presenter gets its view wrapper here, before the linker is built around it.
        PresenterInjector.setPresenter(controller, NoteDetailView(view))
        // A new ParentModule on each build means every page gets its own repository, streams and
        // tracker.
        return NoteDetailLinker(view, controller, ParentModule(activity))
    }

    /**
     * Dependencies for this builder.
     */
    interface Dependency

    /**
     * What the page hands its content and its profile.
     */
    interface ParentComponent : NoteDetailComponents.NoteDetailContentModule, ProfileDataSource,
            ControllerConsumer<NoteDetailPresenter>

    private class ParentModule(private val activity: HostActivity) : ParentComponent {
        private val repo = NoteFeedViewModel()
        /**
         * A ReplaySubject, so parts that subscribe later still receive every action sent before
         * they did.
         */
        private val actionObservable: ReplaySubject<Any> = ReplaySubject.create()
        private val trackBaseData = TrackBaseData2("note_detail_r10", "")
        /**
         * A single tracker answers both router() and trackPageData().
         */
        private val tracker = NoteDetailTracker(trackBaseData)
        private val floatBallVisible: PublishSubject<Boolean> = PublishSubject.create()
        /**
         * A BehaviorSubject, so a new subscriber gets the latest config at once.
         */
        private val profilePageConfig: BehaviorSubject<ProfilePageConfig> = BehaviorSubject.create()
        private val openProfileEventSubject: PublishSubject<Boolean> = PublishSubject.create()
        private val title: PublishSubject<String> = PublishSubject.create()

        override fun activity() = activity
        override fun repo() = repo
        override fun actionObservable() = actionObservable
        override fun trackBaseData() = trackBaseData
        override fun router() = tracker
        override fun floatBallVisible() = floatBallVisible
        override fun trackPageData() = tracker

        override fun getConfigSubject() = profilePageConfig
        override fun createDefaultConfig() = ProfileConfig(false)
        /**
         * The profile's event subject is the title subject. openProfileEventSubject is given only
         * to the presenter.
         */
        override fun getEventSubject() = title

        /**
         * The presenter's fields are set by hand with the same instances the content and profile
         * get, so they all act on one state.
         */
        override fun inject(controller: NoteDetailPresenter) {
            controller.activity = activity
            controller.actionObservable = actionObservable
            controller.repo = repo
            controller.profilePageConfig = profilePageConfig
            controller.openProfileEventSubject = openProfileEventSubject
            controller.pageTracker = tracker
        }
    }
}
