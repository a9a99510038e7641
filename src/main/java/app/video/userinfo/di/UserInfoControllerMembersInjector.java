/*
 * Injects a UserInfoPresenter from five providers, independent of UserInfoComponent's dependency
 * object. Each injectMembers call gets one value from every provider and stores them in a fixed
 * order, with the presenter first and the user consumer last. No null checks are applied. The
 * static injectUserConsumer is the one place that writes the userConsumer field, and
 * UserInfoComponent also calls it.
 */
package app.video.userinfo.di;

import app.core.controller.PresenterInjector;
import app.notedetail.inject.VideoItemBaseMembersInjector;
import notedetail.position.PositionHolder;
import app.base.HostActivity;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

/**
 * Provider-based injector for UserInfoPresenter; the VideoUserInfoPresenter provider supplies the value
 * passed to setPresenter.
 */
public final class UserInfoControllerMembersInjector implements MembersInjector<UserInfoPresenter> {
    private final Provider<VideoUserInfoPresenter> userInfoProvider;
    private final Provider<HostActivity> coreProvider;
    private final Provider<io.reactivex.subjects.PublishSubject<Object>> eventBusProvider;
    private final Provider<io.reactivex.subjects.BehaviorSubject<PositionHolder>> eventStreamProvider;
    /**
     * Supplies the value for the one field that this injector sets itself rather than through the
     * base injector.
     */
    private final Provider<FeedEventHandler> userConsumerProvider;

    public UserInfoControllerMembersInjector(
            Provider<VideoUserInfoPresenter> userInfoProvider,
            Provider<HostActivity> coreProvider,
            Provider<io.reactivex.subjects.PublishSubject<Object>> eventBusProvider,
            Provider<io.reactivex.subjects.BehaviorSubject<PositionHolder>> eventStreamProvider,
            Provider<FeedEventHandler> userConsumerProvider) {
        this.userInfoProvider = userInfoProvider;
        this.coreProvider = coreProvider;
        this.eventBusProvider = eventBusProvider;
        this.eventStreamProvider = eventStreamProvider;
        this.userConsumerProvider = userConsumerProvider;
    }

    public static MembersInjector<UserInfoPresenter> create(
            Provider<VideoUserInfoPresenter> userInfoProvider,
            Provider<HostActivity> coreProvider,
            Provider<io.reactivex.subjects.PublishSubject<Object>> eventBusProvider,
            Provider<io.reactivex.subjects.BehaviorSubject<PositionHolder>> eventStreamProvider,
            Provider<FeedEventHandler> userConsumerProvider) {
        return new UserInfoControllerMembersInjector(
                userInfoProvider, coreProvider, eventBusProvider, eventStreamProvider, userConsumerProvider);
    }

    /**
     * The annotation names the field this setter targets. The direct assignment compiles only
     * because that field is not private.
     */
    @InjectedFieldSignature(
            "com.telnono.notedetail.content.video.user.VideoUserInfoController.userConsumer")
    public static void injectUserConsumer(UserInfoPresenter instance, FeedEventHandler userConsumer) {
        instance.userConsumer = userConsumer;
    }

    @Override
    public void injectMembers(UserInfoPresenter instance) {
        // Five gets happen per call, so injecting three presenters asks each provider three times.
        // Whether values are shared depends on the providers passed to create.
        PresenterInjector.setPresenter(instance, userInfoProvider.get());

        VideoItemBaseMembersInjector.setActivity(instance, coreProvider.get());
        VideoItemBaseMembersInjector.setActionObservable(instance, eventBusProvider.get());
        VideoItemBaseMembersInjector.setVideoCardInfoSubject(instance, eventStreamProvider.get());
        injectUserConsumer(instance, userConsumerProvider.get());
    }
}
