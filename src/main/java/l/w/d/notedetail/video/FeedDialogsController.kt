package l.w.d.notedetail.video

import app.core.controller.ComponentView
import app.tracker.configurers.NoteDetailTracker
import app.video.widget.di.DaggerComponent
import app.video.widget.di.VideoPresenter
import app.video.widget.di.VideoWidgetComponent
import app.video.widget.di.VideoWidgetController
import app.video.widget.di.VideoWidgetPresenter
import app.notedetail.video.progress.VideoProgressBuilder
import app.notedetail.videoengage.VideoItemEngageBuilder
import app.video.userinfo.di.VideoUserInfoBuilder
import com.telnono.notedetail.content.video.VideoItemView
import io.reactivex.subjects.PublishSubject

/**
 * A video card's linker: on attach it sets its player part (VideoWidgetController over the card's
 * player view) going as a child, over the card's component.
 */
class FeedDialogsController(
    view: VideoItemView,
    controller: VideoCardPresenter,
    component: FeedDialogs.Component
) : ComponentView<VideoItemView, VideoCardPresenter, FeedDialogsController, FeedDialogs.Component>(
    view, controller, component
) {

    override fun onAttach() {
        super.onAttach()
        val playerView = view.videoView
        val widgetComponent = VideoWidgetComponent.builder()
            .setModule(object : DaggerComponent.Module {
                override fun provideVideoPresenter() = VideoPresenter(playerView)
            })
            .setDependencies(object : DaggerComponent.AppModule {
                override fun getActivity() = component.activity()

                // FeedDialogs.Module makes the card's actions a PublishSubject.
                @Suppress("UNCHECKED_CAST")
                override fun getActionObservable() = component.actionObservable() as PublishSubject<Any>

                override fun getVideoCardInfoSubject() = component.videoCardInfoSubject()

                override fun getRepo() = component.resources()

                override fun getVideoTracker(): NoteDetailTracker = component.presenter()

                override fun getPopOutDialogStatus() = component.videoCardPlaying()
            })
            .build()
        addChild(VideoWidgetPresenter(playerView, VideoWidgetController(), widgetComponent))
        // The seek bar shares the card's action stream: it reads the player's progress from it
        // and posts its drags there for the player part to seek.
        val progress = VideoProgressBuilder(object : VideoProgressBuilder.Dependency {
            override fun getAppContext() = component.activity()

            @Suppress("UNCHECKED_CAST")
            override fun getClicks() = component.actionObservable() as PublishSubject<Any>

            override fun getEvents() = component.videoCardInfoSubject()
        }).createRouter(view)
        addChild(progress)
        view.addView(progress.view)
        // The engage bar (like, comment, share) hands its taps to the feed page.
        val engage = VideoItemEngageBuilder(object : VideoItemEngageBuilder.VideoItemEngageDependency {
            override fun getAccountHolder() = component.activity()

            @Suppress("UNCHECKED_CAST")
            override fun getEventSubject() = component.actionObservable() as PublishSubject<Any>

            override fun getVideoCardInfoRelay() = component.videoCardInfoSubject()

            override fun getVideoEngagesConsumer() = component.videoCardConsumer()
        }).buildRouter(view)
        addChild(engage)
        view.addView(engage.view)
        // The author row (follow, open the author) hands its taps to the feed page.
        val user = VideoUserInfoBuilder(object : VideoUserInfoBuilder.UserInfoDependencies {
            override fun getActivity() = component.activity()

            @Suppress("UNCHECKED_CAST")
            override fun getActionObservable() = component.actionObservable() as PublishSubject<Any>

            override fun getVideoCardInfoSubject() = component.videoCardInfoSubject()

            override fun getUserConsumer() = component.videoCardView()
        }).build(view)
        addChild(user)
        view.addView(user.view)
    }
}
