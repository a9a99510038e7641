/*
 * Injects a VideoEventsController with a presenter from the Module and five values from an
 * AppModule. The Builder requires both objects before build. Construction wraps
 * VideoEventsProviderFactory in DoubleCheck, so the Module's provideEvents is called at most once
 * per component. Each inject sets the presenter, then the activity, action observable and card
 * info subject through the shared base injector. It then sets the repo and parent events subject
 * through VideoEventsControllerMembersInjector's static setters.
 */
package app.video.events.di;

import app.core.controller.PresenterInjector;
import app.notedetail.inject.VideoItemBaseMembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VideoEventsComponent implements DaggerComponent.Component {
    private final DaggerComponent.AppModule dependencies;

    /**
     * Set once in initialize. Because DoubleCheck caches, every controller injected by this
     * component receives the same presenter instance.
     */
    private Provider<VideoEventsPresenter> contentProvider;

    private VideoEventsComponent(DaggerComponent.Module module, DaggerComponent.AppModule dependencies) {
        this.dependencies = dependencies;
        initialize(module, dependencies);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final DaggerComponent.Module module, final DaggerComponent.AppModule dependencies) {
        this.contentProvider = DoubleCheck.provider(VideoEventsProviderFactory.create(module));
    }

    @CanIgnoreReturnValue
    private VideoEventsController injectVideoEvents(VideoEventsController instance) {
        // Getter results are not cached, so each inject call asks the AppModule again. Any null
        // from a getter throws NullPointerException, and the controller keeps only what was set
        // before that point.
        PresenterInjector.setPresenter(instance, contentProvider.get());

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
        // This component calls only the members injector's static setters, not its provider-based
        // injectMembers, so each field write lives in one place.
        VideoEventsControllerMembersInjector.injectRepo(
                instance, Preconditions.checkNotNull(dependencies.getRepo(), "Cannot return null from a non-@Nullable component method"));
        VideoEventsControllerMembersInjector.injectParentEventsSubject(
                instance,
                Preconditions.checkNotNull(
                        dependencies.getParentEventsSubject(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(VideoEventsController controller) {
        injectVideoEvents(controller);
    }

    public static final class Builder {
        private DaggerComponent.Module module;
        private DaggerComponent.AppModule dependencies;

        private Builder() {}

        public DaggerComponent.Component build() {
            // A missing module or dependencies object makes build throw IllegalStateException
            // naming the missing class.
            Preconditions.checkBuilderRequirement(module, DaggerComponent.Module.class);
            Preconditions.checkBuilderRequirement(dependencies, DaggerComponent.AppModule.class);
            return new VideoEventsComponent(module, dependencies);
        }

        public Builder setModule(DaggerComponent.Module module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setDependencies(DaggerComponent.AppModule dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }
    }
}
