/*
 * Fills a UserInfoPresenter with a cached VideoUserInfoPresenter and four values from
 * UserInfoDependencies. The Builder must receive both a UserInfoModule and the dependencies before
 * build, which constructs the component and sets up its caching provider. On each inject the
 * presenter is set first, then the activity, action observable and card info subject through the
 * shared base injector. The user consumer is set last, through UserInfoControllerMembersInjector's
 * static setter.
 */
package app.video.userinfo.di;

import app.core.controller.PresenterInjector;
import app.notedetail.inject.VideoItemBaseMembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component that injects a UserInfoPresenter; the held provider yields a VideoUserInfoPresenter, which is
 * set as that instance's presenter.
 */
public final class UserInfoComponent implements VideoUserInfoBuilder.UserInfoComponent {
    /**
     * Only the reference is stored at construction, and its getters are called anew on every
     * inject.
     */
    private final VideoUserInfoBuilder.UserInfoDependencies dependencies;

    private Provider<VideoUserInfoPresenter> contentProvider;

    private UserInfoComponent(
            VideoUserInfoBuilder.UserInfoModule module, VideoUserInfoBuilder.UserInfoDependencies dependencies) {
        this.dependencies = dependencies;
        initialize(module, dependencies);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(
            final VideoUserInfoBuilder.UserInfoModule module, final VideoUserInfoBuilder.UserInfoDependencies dependencies) {
        // DoubleCheck makes the VideoUserInfoPresenter a single lazily created instance for this component.
        this.contentProvider = DoubleCheck.provider(UserInfoProviderFactory.create(module));
    }

    @CanIgnoreReturnValue
    private UserInfoPresenter injectUserInfo(UserInfoPresenter instance) {
        // The presenter comes from the cached provider, so repeated inject calls, on one instance
        // or several, all pass the same VideoUserInfoPresenter, created by the first of them.
        PresenterInjector.setPresenter(instance, contentProvider.get());

        // Each getter is asked at inject time. A null makes checkNotNull throw
        // NullPointerException, and any setters already run stay applied.
        VideoItemBaseMembersInjector.setActivity(
                instance, Preconditions.checkNotNull(dependencies.getActivity(), "Cannot return null from a non-@Nullable component method"));
        VideoItemBaseMembersInjector.setActionObservable(
                instance,
                Preconditions.checkNotNull(
                        dependencies.getActionObservable(),
                        "Cannot return null from a non-@Nullable component method"));
        VideoItemBaseMembersInjector.setVideoCardInfoSubject(
                instance,
                Preconditions.checkNotNull(
                        dependencies.getVideoCardInfoSubject(),
                        "Cannot return null from a non-@Nullable component method"));
        // This is the only field set outside the shared base injector, and it goes through the
        // members injector's static setter.
        UserInfoControllerMembersInjector.injectUserConsumer(
                instance,
                Preconditions.checkNotNull(dependencies.getUserConsumer(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(UserInfoPresenter presenter) {
        injectUserInfo(presenter);
    }

    public static final class Builder {
        private VideoUserInfoBuilder.UserInfoModule module;
        private VideoUserInfoBuilder.UserInfoDependencies dependencies;

        private Builder() {}

        public VideoUserInfoBuilder.UserInfoComponent build() {
            // build throws IllegalStateException naming the missing class if either setter was
            // skipped.
            Preconditions.checkBuilderRequirement(module, VideoUserInfoBuilder.UserInfoModule.class);
            Preconditions.checkBuilderRequirement(dependencies, VideoUserInfoBuilder.UserInfoDependencies.class);
            return new UserInfoComponent(module, dependencies);
        }

        public Builder setModule(VideoUserInfoBuilder.UserInfoModule module) {
            // The setters reject null at once with NullPointerException. Calling a setter twice
            // keeps the last value.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setDependencies(VideoUserInfoBuilder.UserInfoDependencies dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }
    }
}
