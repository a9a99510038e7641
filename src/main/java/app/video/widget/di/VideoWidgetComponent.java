/*
 * Injects a VideoWidgetController with a VideoPresenter from the Module and six values from an
 * AppModule. The Builder requires both before build. The constructor wraps
 * VideoWidgetProviderFactory in DoubleCheck, so provideVideoPresenter on the Module runs at most
 * once per component. Each inject sets the presenter, then the three base fields through
 * VideoItemBaseMembersInjector. It then sets repo, video tracker and pop-out dialog status through
 * VideoWidgetControllerMembersInjector's static setters.
 */
package app.video.widget.di;

import app.core.controller.PresenterInjector;
import app.notedetail.inject.VideoItemBaseMembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VideoWidgetComponent implements DaggerComponent.Component {
    private final DaggerComponent.AppModule dependencies;

    /**
     * Filled once by initialize. Its first get builds the presenter and later gets return that
     * instance, so every controller this component injects shares it.
     */
    private Provider<VideoPresenter> contentProvider;

    private VideoWidgetComponent(DaggerComponent.Module module, DaggerComponent.AppModule dependencies) {
        this.dependencies = dependencies;
        initialize(module, dependencies);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final DaggerComponent.Module module, final DaggerComponent.AppModule dependencies) {
        this.contentProvider = DoubleCheck.provider(VideoWidgetProviderFactory.create(module));
    }

    @CanIgnoreReturnValue
    private VideoWidgetController injectVideoWidget(VideoWidgetController instance) {
        PresenterInjector.setPresenter(instance, contentProvider.get());

        // Getters are asked on every inject. A null result throws NullPointerException from
        // checkNotNull and stops the remaining setters, so the controller keeps only the fields
        // set before it.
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
        // The widget-specific fields go through the members injector's static setters only, and
        // its provider-based injectMembers is not involved here.
        VideoWidgetControllerMembersInjector.injectRepo(
                instance, Preconditions.checkNotNull(dependencies.getRepo(), "Cannot return null from a non-@Nullable component method"));
        VideoWidgetControllerMembersInjector.injectVideoTracker(
                instance,
                Preconditions.checkNotNull(dependencies.getVideoTracker(), "Cannot return null from a non-@Nullable component method"));
        VideoWidgetControllerMembersInjector.injectPopOutDialogStatus(
                instance,
                Preconditions.checkNotNull(
                        dependencies.getPopOutDialogStatus(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(VideoWidgetController controller) {
        injectVideoWidget(controller);
    }

    @Override
    public void play(VideoPresenter widgetController) {
    }

    public static final class Builder {
        private DaggerComponent.Module module;
        private DaggerComponent.AppModule dependencies;

        private Builder() {}

        public DaggerComponent.Component build() {
            // Skipping either setter makes build throw IllegalStateException.
            Preconditions.checkBuilderRequirement(module, DaggerComponent.Module.class);
            Preconditions.checkBuilderRequirement(dependencies, DaggerComponent.AppModule.class);
            return new VideoWidgetComponent(module, dependencies);
        }

        public Builder setModule(DaggerComponent.Module module) {
            // Null is refused here with NullPointerException, before build can run.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setDependencies(DaggerComponent.AppModule dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }
    }
}
