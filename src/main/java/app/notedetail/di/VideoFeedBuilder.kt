/*
 * Builds the video feed screen by inflating the view, creating its controller and assembling a
 * Dagger component from the builder's dependency and a new module. The module creates a single
 * note feed model, tracking data object, profile-open subject and dialog-status subject, and
 * passes these same instances to several providers. As a result, the feed presenter, card event
 * consumer and event handler all read the same data and share the same streams. Callers use build
 * to get a linker that holds the view, controller and component together.
 */
package app.notedetail.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.base.HostActivity
import notedetail.feed.NoteFeedSource
import notedetail.feed.NoteFeedViewModel
import share.channel.switchmap.FeedDataSourceImpl
import share.channel.switchmap.FeedEventHandlerImpl
import share.channel.switchmap.FeedInteractorImpl
import notedetail.tracker.TrackBaseData2 as TrackBaseData
import app.tracker.configurers.NoteDetailTracker as TrackEventBuilder
import l.w.d.notedetail.video.FeedDialogs.FeedDialogListener
import l.w.d.notedetail.video.VideoCardEventConsumer
import app.video.events.di.FeedActionEvent
import app.video.userinfo.di.FeedEventHandler
import app.notedetail.videoengage.FeedPresenter
import com.telnono.notedetail.R
import com.telnono.notedetail.VideoFeedView
import dagger.Component
import dagger.Module
import dagger.Provides
import profile.ProfileConfig
import profile.ProfileDataSource
import profile.ProfilePageConfig
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Scope
import com.drakeet.multitype.MultiTypeAdapter

class VideoFeedBuilder(dependency: Dependency) :
    ViewBuilder<VideoFeedView, VideoFeedProfileLinker, VideoFeedBuilder.Dependency>(
        dependency
    ) {

    fun build(
        parentViewGroup: ViewGroup,
        activity: HostActivity
    ): VideoFeedProfileLinker {
        val view = inflate2(parentViewGroup)
        // The controller is created before the module because several providers read
        // controller.adapter from it.
        val interactor = VideoFeedController()
        val component: VideoFeedComponent =
            NoteDetailComponent
                .builder()
                .dependencies(dependency)
                    .module(VideoFeedModule(view, interactor, activity))
                    .build()
        // The linker receives the same view and controller instances that the component's module
        // was built with.
        return VideoFeedProfileLinker(view, interactor, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): VideoFeedView {
        // attachToRoot is false, so the parent only supplies layout params. The cast throws
        // ClassCastException if the layout's root is not a VideoFeedView.
        return inflater.inflate(
            R.layout.videofeed_activity_layout,
            parentViewGroup,
            false
        ) as VideoFeedView
    }

    /**
     * Dependencies for this builder.
     */
    interface Dependency {

    }

    /**
     * Each binding marked with this scope yields one instance per component, so every consumer
     * injected from it gets the same object.
     */
    @VideoFeedScope
    @Component(
        modules = [
            VideoFeedModule::class
        ], dependencies = [
            Dependency::class
        ]
    )
    interface VideoFeedComponent : ControllerConsumer<VideoFeedController>,
        ProfileDataSource,
        FeedDialogListener
    {
    }

    /**
     * Fields are created once per module instance. Providers that return them therefore share a
     * single object, even across different provided types.
     */
    @Module
    class VideoFeedModule(view: VideoFeedView, controller: VideoFeedController, private val activity: HostActivity) :
        ViewHolder<VideoFeedView, VideoFeedController>(
            view,
            controller
        ) {

        private val repo: NoteFeedViewModel = NoteFeedViewModel()
        private val openProfileEventSubject: PublishSubject<Boolean> = PublishSubject.create()
        private val trackBaseData = TrackBaseData("detail_feed", "")
        /**
         * A BehaviorSubject replays the latest dialog status to each new subscriber. The same
         * instance goes to FeedInteractorImpl and to anyone injecting BehaviorSubject<Boolean>.
         */
        private val popOutDialogStatus: BehaviorSubject<Boolean> = BehaviorSubject.create()

        @VideoFeedScope
        @Provides
        fun providePresenter(): VideoFeedPresenter {
            return VideoFeedPresenter(view)
        }

        @VideoFeedScope
        @Provides
        fun provideActivity(): HostActivity {
            return activity
        }

        @VideoFeedScope
        @Provides
        fun provideAlbumAdapter(): MultiTypeAdapter {
            return MultiTypeAdapter()
        }

        @VideoFeedScope
        @Provides
        fun provideTrackBaseData(): TrackBaseData {
            return trackBaseData
        }

        @VideoFeedScope
        @Provides
        fun provideFeedPresenter(): FeedPresenter {
            // Uses controller.adapter at provision time, so the interactor must be able to
            // supply its adapter before this binding is first requested.
            return FeedInteractorImpl(
                repo,
                controller.adapter,
                controller,
                activity,
                trackBaseData,
                popOutDialogStatus
            )
        }

        @VideoFeedScope
        @Provides
        fun provideOpenProfileEventSubject(): PublishSubject<Boolean> {
            return openProfileEventSubject
        }

        /**
         * This subject is created fresh here rather than held in a field. Unlike the open-profile
         * subject, it is not passed to any handler this module constructs.
         */
        @VideoFeedScope
        @Provides
        fun provideFeedActionSubject(): PublishSubject<FeedActionEvent> {
            return PublishSubject.create()
        }

        @VideoFeedScope
        @Provides
        fun provideBooleanObservable(): BehaviorSubject<Boolean> {
            return popOutDialogStatus
        }

        @VideoFeedScope
        @Provides
        fun provideProfileConfig(): ProfileConfig {
            return ProfileConfig(true, PublishSubject.create())
        }

        /**
         * Starts with no value, so subscribers receive nothing until the first profile page config
         * is pushed.
         */
        @VideoFeedScope
        @Provides
        fun provideProfilePageSubject(): BehaviorSubject<ProfilePageConfig> {
            return BehaviorSubject.create()
        }

        @VideoFeedScope
        @Provides
        fun provideRepo(): NoteFeedViewModel {
            return repo
        }

        @VideoFeedScope
        @Provides
        fun provideStringSubject(): PublishSubject<String> {
            return PublishSubject.create()
        }

        @VideoFeedScope
        @Provides
        fun provideVideoCardEventConsumer(): VideoCardEventConsumer {
            // Like the feed presenter, this reads controller.adapter when it is provided. It
            // shares repo and trackBaseData with the other feed objects.
            return FeedDataSourceImpl(repo, controller.adapter, controller, trackBaseData)
        }

        @VideoFeedScope
        @Provides
        fun provideNoteFeedSource(): NoteFeedSource {
            // This returns the same repo as provideRepo, so code injecting NoteFeedSource and code
            // injecting NoteFeedViewModel work on one shared state.
            return repo
        }

        @VideoFeedScope
        @Provides
        fun provideTrackEventBuilder(): TrackEventBuilder {
            // The tracker wraps the shared trackBaseData, so it uses the same tracking data as the
            // feed interactor and handlers.
            return TrackEventBuilder(trackBaseData)
        }

        @VideoFeedScope
        @Provides
        fun provideFeedEventHandler(): FeedEventHandler {
            // This receives the openProfileEventSubject field, which is the same instance returned
            // by provideOpenProfileEventSubject. Anything the handler publishes on it therefore
            // reaches subscribers that inject that subject.
            return FeedEventHandlerImpl(
                repo, controller.adapter, controller, openProfileEventSubject, activity, trackBaseData
            )
        }
    }

    /**
     * BINARY retention keeps the annotation in compiled classes, which lets Dagger match scoped
     * bindings to this component.
     */
    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class VideoFeedScope
}
