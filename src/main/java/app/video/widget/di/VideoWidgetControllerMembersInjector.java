/*
 * Injects a VideoWidgetController from seven providers, without a component. injectMembers takes
 * one value from every provider per call and assigns them in order: the presenter, then the three
 * base fields through VideoItemBaseMembersInjector, then repo, video tracker and pop-out dialog
 * status. The three static setters write the controller's fields directly. They are shared with
 * VideoWidgetComponent, which calls them with values from its AppModule. Values are stored as the
 * providers return them, with no null check.
 */
package app.video.widget.di;

import app.core.controller.PresenterInjector;
import app.notedetail.inject.VideoItemBaseMembersInjector;
import notedetail.feed.NoteFeedSource;
import notedetail.position.PositionHolder;
import app.tracker.configurers.NoteDetailTracker;
import app.base.HostActivity;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class VideoWidgetControllerMembersInjector implements MembersInjector<VideoWidgetController> {
    /**
     * Presenter sharing depends on this provider. A DoubleCheck wrapper yields one instance for
     * every injectMembers call, and a bare factory yields a new one each time.
     */
    private final Provider<VideoPresenter> contentProvider;
    private final Provider<HostActivity> coreProvider;
    private final Provider<io.reactivex.subjects.PublishSubject<Object>> eventBusProvider;
    private final Provider<io.reactivex.subjects.BehaviorSubject<PositionHolder>> eventStreamProvider;
    private final Provider<NoteFeedSource> repoProvider;
    private final Provider<NoteDetailTracker> videoTrackerProvider;
    /**
     * Supplies the BehaviorSubject of Boolean stored as popOutDialogStatus. A BehaviorSubject
     * replays its latest value to each new subscriber, so the controller sees the current status
     * as soon as it subscribes.
     */
    private final Provider<io.reactivex.subjects.BehaviorSubject<Boolean>> popOutDialogProvider;

    public VideoWidgetControllerMembersInjector(
            Provider<VideoPresenter> contentProvider,
            Provider<HostActivity> coreProvider,
            Provider<io.reactivex.subjects.PublishSubject<Object>> eventBusProvider,
            Provider<io.reactivex.subjects.BehaviorSubject<PositionHolder>> eventStreamProvider,
            Provider<NoteFeedSource> repoProvider,
            Provider<NoteDetailTracker> videoTrackerProvider,
            Provider<io.reactivex.subjects.BehaviorSubject<Boolean>> popOutDialogProvider) {
        this.contentProvider = contentProvider;
        this.coreProvider = coreProvider;
        this.eventBusProvider = eventBusProvider;
        this.eventStreamProvider = eventStreamProvider;
        this.repoProvider = repoProvider;
        this.videoTrackerProvider = videoTrackerProvider;
        this.popOutDialogProvider = popOutDialogProvider;
    }

    public static MembersInjector<VideoWidgetController> create(
            Provider<VideoPresenter> contentProvider,
            Provider<HostActivity> coreProvider,
            Provider<io.reactivex.subjects.PublishSubject<Object>> eventBusProvider,
            Provider<io.reactivex.subjects.BehaviorSubject<PositionHolder>> eventStreamProvider,
            Provider<NoteFeedSource> repoProvider,
            Provider<NoteDetailTracker> videoTrackerProvider,
            Provider<io.reactivex.subjects.BehaviorSubject<Boolean>> popOutDialogProvider) {
        return new VideoWidgetControllerMembersInjector(
                contentProvider,
                coreProvider,
                eventBusProvider,
                eventStreamProvider,
                repoProvider,
                videoTrackerProvider,
                popOutDialogProvider);
    }

    /**
     * Each static setter is a plain field write named by its annotation. The field must not be
     * private for the assignment to compile.
     */
    @InjectedFieldSignature(
            "com.telnono.notedetail.content.video.videowidget.VideoWidgetController.popOutDialogStatus")
    public static void injectPopOutDialogStatus(
            VideoWidgetController instance, io.reactivex.subjects.BehaviorSubject<Boolean> popOutDialogStatus) {
        instance.popOutDialogStatus = popOutDialogStatus;
    }

    @InjectedFieldSignature(
            "com.telnono.notedetail.content.video.videowidget.VideoWidgetController.repo")
    public static void injectRepo(VideoWidgetController instance, NoteFeedSource repo) {
        instance.repo = repo;
    }

    @InjectedFieldSignature(
            "com.telnono.notedetail.content.video.videowidget.VideoWidgetController.videoTracker")
    public static void injectVideoTracker(VideoWidgetController instance, NoteDetailTracker videoTracker) {
        instance.videoTracker = videoTracker;
    }

    @Override
    public void injectMembers(VideoWidgetController instance) {
        // There are seven gets per call, so injecting two controllers queries every provider
        // twice, fourteen gets in all.
        PresenterInjector.setPresenter(instance, contentProvider.get());

        VideoItemBaseMembersInjector.setActivity(instance, coreProvider.get());
        VideoItemBaseMembersInjector.setActionObservable(instance, eventBusProvider.get());
        VideoItemBaseMembersInjector.setVideoCardInfoSubject(instance, eventStreamProvider.get());
        // The widget-only fields go last, after the base fields that the shared base injector also
        // sets on the other video controllers.
        injectRepo(instance, repoProvider.get());
        injectVideoTracker(instance, videoTrackerProvider.get());
        injectPopOutDialogStatus(instance, popOutDialogProvider.get());
    }
}
