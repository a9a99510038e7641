/*
 * Wires a ProgressController with its presenter and three values taken from the Dependency object.
 * A Builder collects a Module and a Dependency, and both are required. build creates the
 * component, whose constructor wraps FeatureProviderFactory in DoubleCheck, so the Module's
 * provideController runs at most once per component. Each inject call then sets the cached
 * presenter and the three dependency values on the controller. It fails with NullPointerException
 * if a dependency getter returns null.
 */
package app.notedetail.video.progress;

import app.core.controller.PresenterInjector;
import app.notedetail.inject.VideoItemBaseMembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeatureComponent implements VideoProgressBuilder.Component {
    private final VideoProgressBuilder.Dependency dependencies;

    /**
     * Caching provider filled by initialize. Its first get calls the module, and every later get
     * returns that same presenter, so two controllers injected by one component share one
     * presenter.
     */
    private Provider<VideoProgressPresenter> contentProvider;

    private FeatureComponent(VideoProgressBuilder.Module module, VideoProgressBuilder.Dependency dependencies) {
        this.dependencies = dependencies;
        initialize(module, dependencies);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final VideoProgressBuilder.Module module, final VideoProgressBuilder.Dependency dependencies) {
        this.contentProvider = DoubleCheck.provider(FeatureProviderFactory.create(module));
    }

    @CanIgnoreReturnValue
    private ProgressController injectFeature(ProgressController instance) {
        // The presenter goes in first. The dependency getters below are called again on every
        // inject, while the presenter is created only once.
        PresenterInjector.setPresenter(instance, contentProvider.get());

        VideoItemBaseMembersInjector.setActivity(
                instance,
                Preconditions.checkNotNull(dependencies.getAppContext(), "Cannot return null from a non-@Nullable component method"));
        VideoItemBaseMembersInjector.setActionObservable(
                instance,
                Preconditions.checkNotNull(
                        dependencies.getClicks(), "Cannot return null from a non-@Nullable component method"));
        VideoItemBaseMembersInjector.setVideoCardInfoSubject(
                instance,
                Preconditions.checkNotNull(
                        dependencies.getEvents(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(ProgressController controller) {
        injectFeature(controller);
    }

    public static final class Builder {
        private VideoProgressBuilder.Module module;
        private VideoProgressBuilder.Dependency dependencies;

        private Builder() {}

        public VideoProgressBuilder.Component build() {
            // If either field is still null here, checkBuilderRequirement throws
            // IllegalStateException, so both setters must be called before build.
            Preconditions.checkBuilderRequirement(module, VideoProgressBuilder.Module.class);
            Preconditions.checkBuilderRequirement(dependencies, VideoProgressBuilder.Dependency.class);
            return new FeatureComponent(module, dependencies);
        }

        public Builder setModule(VideoProgressBuilder.Module module) {
            // Null is rejected at set time with NullPointerException rather than left for build to
            // report.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setDependencies(VideoProgressBuilder.Dependency dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }
    }
}
