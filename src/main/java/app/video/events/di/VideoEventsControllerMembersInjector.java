/*
 * Injects a VideoEventsController from six separate providers rather than from a component.
 * injectMembers calls each provider's get once per call, in a fixed order: the presenter first,
 * then the three base fields through VideoItemBaseMembersInjector, then repo and parent events
 * subject. The two static setters assign the controller's fields directly and are also called by
 * VideoEventsComponent. No null check is made here, so whatever a provider returns, null included,
 * is stored.
 */
package app.video.events.di;

import app.core.controller.PresenterInjector;
import app.notedetail.inject.VideoItemBaseMembersInjector;
import notedetail.feed.NoteFeedSource;
import notedetail.position.PositionHolder;
import app.base.HostActivity;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class VideoEventsControllerMembersInjector implements MembersInjector<VideoEventsController> {
    /**
     * Whether the presenter is shared across calls depends on this provider. A plain factory
     * yields a new one per injectMembers call, and a DoubleCheck wrapper yields the same one.
     */
    private final Provider<VideoEventsPresenter> contentProvider;
    private final Provider<HostActivity> coreProvider;
    private final Provider<io.reactivex.subjects.PublishSubject<Object>> eventBusProvider;
    private final Provider<io.reactivex.subjects.BehaviorSubject<PositionHolder>> eventStreamProvider;
    private final Provider<NoteFeedSource> repoProvider;
    private final Provider<io.reactivex.subjects.PublishSubject<FeedActionEvent>> parentEventsProvider;

    public VideoEventsControllerMembersInjector(
            Provider<VideoEventsPresenter> contentProvider,
            Provider<HostActivity> coreProvider,
            Provider<io.reactivex.subjects.PublishSubject<Object>> eventBusProvider,
            Provider<io.reactivex.subjects.BehaviorSubject<PositionHolder>> eventStreamProvider,
            Provider<NoteFeedSource> repoProvider,
            Provider<io.reactivex.subjects.PublishSubject<FeedActionEvent>> parentEventsProvider) {
        this.contentProvider = contentProvider;
        this.coreProvider = coreProvider;
        this.eventBusProvider = eventBusProvider;
        this.eventStreamProvider = eventStreamProvider;
        this.repoProvider = repoProvider;
        this.parentEventsProvider = parentEventsProvider;
    }

    public static MembersInjector<VideoEventsController> create(
            Provider<VideoEventsPresenter> contentProvider,
            Provider<HostActivity> coreProvider,
            Provider<io.reactivex.subjects.PublishSubject<Object>> eventBusProvider,
            Provider<io.reactivex.subjects.BehaviorSubject<PositionHolder>> eventStreamProvider,
            Provider<NoteFeedSource> repoProvider,
            Provider<io.reactivex.subjects.PublishSubject<FeedActionEvent>> parentEventsProvider) {
        return new VideoEventsControllerMembersInjector(
                contentProvider, coreProvider, eventBusProvider, eventStreamProvider, repoProvider, parentEventsProvider);
    }

    /**
     * The annotation records which field the setter writes. The direct assignment compiles only
     * because that field is not private.
     */
    @InjectedFieldSignature(
            "com.telnono.notedetail.content.video.events.VideoEventsController.parentEventsSubject")
    public static void injectParentEventsSubject(
            VideoEventsController instance, io.reactivex.subjects.PublishSubject<FeedActionEvent> parentEventsSubject) {
        instance.parentEventsSubject = parentEventsSubject;
    }

    @InjectedFieldSignature(
            "com.telnono.notedetail.content.video.events.VideoEventsController.repo")
    public static void injectRepo(VideoEventsController instance, NoteFeedSource repo) {
        instance.repo = repo;
    }

    @Override
    public void injectMembers(VideoEventsController instance) {
        // Each get runs at this call, so injecting two controllers calls every provider twice,
        // twelve gets in all.
        PresenterInjector.setPresenter(instance, contentProvider.get());

        VideoItemBaseMembersInjector.setActivity(instance, coreProvider.get());
        VideoItemBaseMembersInjector.setActionObservable(instance, eventBusProvider.get());
        VideoItemBaseMembersInjector.setVideoCardInfoSubject(instance, eventStreamProvider.get());
        injectRepo(instance, repoProvider.get());
        injectParentEventsSubject(instance, parentEventsProvider.get());
    }
}
