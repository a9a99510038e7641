package app.video.widget.di

import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.tracker.configurers.NoteDetailTracker
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import notedetail.feed.NoteFeedSource
import notedetail.position.PositionHolder

/**
 * The video card's player part: its component, the module giving its presenter, and what the
 * card hands it (AppModule); VideoWidgetComponent is the component as written for them.
 */
object DaggerComponent {

    interface Component : ControllerConsumer<VideoWidgetController> {
        fun play(widgetController: VideoPresenter)
    }

    interface Module {
        fun provideVideoPresenter(): VideoPresenter
    }

    interface AppModule {
        fun getActivity(): HostActivity

        fun getActionObservable(): PublishSubject<Any>

        fun getVideoCardInfoSubject(): BehaviorSubject<PositionHolder>

        fun getRepo(): NoteFeedSource

        fun getVideoTracker(): NoteDetailTracker

        fun getPopOutDialogStatus(): BehaviorSubject<Boolean>
    }
}
