/*
 * Builds the object graph for the speed-change controller. The Builder collects a module and a
 * dependency, and build() checks that both were set. The component then wraps the module's
 * controller factory in a caching provider. Each inject call gives the controller its presenter
 * from that cache and copies eight collaborators from the dependency through the static setters of
 * ChangeSpeedControllerMembersInjector, null-checking each one first.
 */
package capa.videoedit.crop.speed;

import app.core.controller.PresenterInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class ChangeSpeedComponent implements SpeedLinkerImpl.Component {

    /**
     * Filled once by initialize during construction. DoubleCheck keeps the first result, so every
     * controller injected through one component shares a single ChangeSpeedControllerBase obtained
     * from the module.
     */
    private Provider<ChangeSpeedControllerBase> controllerProvider;

    /**
     * Kept for the component's whole lifetime. Its getters are called again on every inject, so
     * each injection receives whatever they return at that moment.
     */
    private final SpeedLinkerImpl.Dependency dependency;

    private ChangeSpeedComponent(SpeedLinkerImpl.Module controllerModule, SpeedLinkerImpl.Dependency dependency) {
        this.dependency = dependency;
        initialize(controllerModule, dependency);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SpeedLinkerImpl.Module controllerModule, SpeedLinkerImpl.Dependency dependency) {
        this.controllerProvider = DoubleCheck.provider(ChangeSpeedControllerProvider.create(controllerModule));
    }

    @Override public void inject(ChangeSpeedController controller) {
        injectChangeSpeedController(controller);
    }

    public static Builder builder() {
        return new Builder();
    }

    @CanIgnoreReturnValue
    private ChangeSpeedController injectChangeSpeedController(ChangeSpeedController instance) {
        // The presenter is set first, then the fields. If a getter returns null, checkNotNull
        // throws NullPointerException after the earlier setters have already written into the
        // instance, which leaves the controller partly injected.
        PresenterInjector.setPresenter(instance,controllerProvider.get());
        ChangeSpeedControllerMembersInjector.setClipEditor(instance, Preconditions.checkNotNull(dependency.getClipEditor(), "Cannot return null from a non-@Nullable component method"));
        ChangeSpeedControllerMembersInjector.setVideoPlayer(instance, Preconditions.checkNotNull(dependency.getVideoPlayer(), "Cannot return null from a non-@Nullable component method"));
        ChangeSpeedControllerMembersInjector.setEditorState(instance, Preconditions.checkNotNull(dependency.getEditorState(), "Cannot return null from a non-@Nullable component method"));
        ChangeSpeedControllerMembersInjector.setEditableVideo(instance, Preconditions.checkNotNull(dependency.getEditableVideo(), "Cannot return null from a non-@Nullable component method"));
        ChangeSpeedControllerMembersInjector.setUndoService(instance, Preconditions.checkNotNull(dependency.getUndoService(), "Cannot return null from a non-@Nullable component method"));
        ChangeSpeedControllerMembersInjector.setChildPanelHidden(instance, Preconditions.checkNotNull(dependency.getChildPanelHidden(), "Cannot return null from a non-@Nullable component method"));
        ChangeSpeedControllerMembersInjector.setOnSpeedChanged(instance, Preconditions.checkNotNull(dependency.getSpeedChanged(), "Cannot return null from a non-@Nullable component method"));
        ChangeSpeedControllerMembersInjector.setOnChangeSelectClip(instance, Preconditions.checkNotNull(dependency.getChangeSelectClip(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private SpeedLinkerImpl.Module controllerModule;
        private SpeedLinkerImpl.Dependency dependency;

        private Builder() {
        }

        public Builder setControllerModule(SpeedLinkerImpl.Module controllerModule) {
            // Null is rejected here at once, so a null reaching build() only means this setter was
            // never called.
            this.controllerModule = Preconditions.checkNotNull(controllerModule);
            return this;
        }

        public Builder setDependency(SpeedLinkerImpl.Dependency dependency) {
            this.dependency = Preconditions.checkNotNull(dependency);
            return this;
        }

        public SpeedLinkerImpl.Component build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing class when
            // either setter was skipped, so no component is ever built with a missing part.
            Preconditions.checkBuilderRequirement(controllerModule, SpeedLinkerImpl.Module.class);
            Preconditions.checkBuilderRequirement(dependency, SpeedLinkerImpl.Dependency.class);
            return new ChangeSpeedComponent(controllerModule, dependency);
        }
    }
}
