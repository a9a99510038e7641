package capa.videoedit.crop.speed;

import app.core.controller.PresenterInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class ChangeSpeedComponent implements SpeedLinkerImpl.Component {

    private Provider<ChangeSpeedControllerBase> controllerProvider;

    private final SpeedLinkerImpl.Dependency speedModule;

    private ChangeSpeedComponent(SpeedLinkerImpl.Module controllerModule, SpeedLinkerImpl.Dependency speedModule) {
        this.speedModule = speedModule;
        // initialize runs from the constructor so controllerProvider is never null once the
        // component exists.
        initialize(controllerModule, speedModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SpeedLinkerImpl.Module controllerModule, SpeedLinkerImpl.Dependency speedModule) {
        // DoubleCheck makes the presenter a per-component singleton: every controller bound
        // through this component shares one ChangeSpeedControllerBase.
        this.controllerProvider = DoubleCheck.provider(ChangeSpeedControllerProvider.create(controllerModule));
    }

    /**
     * Safe to call repeatedly; each call re-reads the dependencies, so a controller bound twice
     * gets whatever the dependency object returns at that time.
     */
    @Override public void inject(ChangeSpeedController controller) {
        injectChangeSpeedController(controller);
    }

    public static Builder builder() {
        return new Builder();
    }

    @CanIgnoreReturnValue
    private ChangeSpeedController injectChangeSpeedController(ChangeSpeedController instance) {
        // Mirrors ChangeSpeedControllerMembersInjector.injectMembers but skips editorState-style
        // providers in favor of direct dependency getters; any null getter result throws
        // NullPointerException before the controller is returned half-filled only up to that
        // field.
        PresenterInjector.setPresenter(instance,controllerProvider.get());
        ChangeSpeedControllerMembersInjector.setClipEditor(instance, Preconditions.checkNotNull(speedModule.getClipEditor(), "Cannot return null from a non-@Nullable component method"));
        ChangeSpeedControllerMembersInjector.setVideoPlayer(instance, Preconditions.checkNotNull(speedModule.getVideoPlayer(), "Cannot return null from a non-@Nullable component method"));
        ChangeSpeedControllerMembersInjector.setEditorState(instance, Preconditions.checkNotNull(speedModule.getEditorState(), "Cannot return null from a non-@Nullable component method"));
        ChangeSpeedControllerMembersInjector.setEditableVideo(instance, Preconditions.checkNotNull(speedModule.getEditableVideo(), "Cannot return null from a non-@Nullable component method"));
        ChangeSpeedControllerMembersInjector.setUndoService(instance, Preconditions.checkNotNull(speedModule.getUndoService(), "Cannot return null from a non-@Nullable component method"));
        ChangeSpeedControllerMembersInjector.setChildPanelHidden(instance, Preconditions.checkNotNull(speedModule.getChildPanelHidden(), "Cannot return null from a non-@Nullable component method"));
        ChangeSpeedControllerMembersInjector.setOnSpeedChanged(instance, Preconditions.checkNotNull(speedModule.getSpeedChanged(), "Cannot return null from a non-@Nullable component method"));
        ChangeSpeedControllerMembersInjector.setOnChangeSelectClip(instance, Preconditions.checkNotNull(speedModule.getChangeSelectClip(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private SpeedLinkerImpl.Module controllerModule;
        private SpeedLinkerImpl.Dependency speedModule;

        private Builder() {
        }

        public Builder setControllerModule(SpeedLinkerImpl.Module controllerModule) {
            this.controllerModule = Preconditions.checkNotNull(controllerModule);
            return this;
        }

        public Builder setSpeedModule(SpeedLinkerImpl.Dependency speedModule) {
            this.speedModule = Preconditions.checkNotNull(speedModule);
            return this;
        }

        /**
         * Both modules are required; build throws IllegalStateException naming the missing type if
         * either setter was not called.
         */
        public SpeedLinkerImpl.Component build() {
            Preconditions.checkBuilderRequirement(controllerModule, SpeedLinkerImpl.Module.class);
            Preconditions.checkBuilderRequirement(speedModule, SpeedLinkerImpl.Dependency.class);
            return new ChangeSpeedComponent(controllerModule, speedModule);
        }
    }
}
