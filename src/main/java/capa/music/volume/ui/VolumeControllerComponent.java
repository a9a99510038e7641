/*
 * Builds the injection graph for VolumeController: the Builder requires a VolumeLinkerImpl.Module
 * and Dependencies, the module's presenter is cached once through DoubleCheck, and inject() fills
 * a controller with that presenter plus five objects read from the dependencies. Dependency values
 * are fetched again and null-checked on every injection, so two injected controllers share the
 * presenter but each gets whatever the dependencies return at its call.
 */
package capa.music.volume.ui;

import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VolumeControllerComponent implements VolumeLinkerImpl.Component {
    private Provider<VolumeLayoutPresenter> presenterProvider;

    private final VolumeLinkerImpl.Dependencies dependencies;

    /**
     * The dependencies object is kept for later injection. The module is only used once, here, to
     * build the presenter provider, and is not stored.
     */
    private VolumeControllerComponent(VolumeLinkerImpl.Module module, VolumeLinkerImpl.Dependencies dependencies) {
        this.dependencies = dependencies;
        initialize(module, dependencies);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final VolumeLinkerImpl.Module module, final VolumeLinkerImpl.Dependencies dependencies) {
        // DoubleCheck makes the presenter a single instance per component; the module is not read
        // until the first inject().
        this.presenterProvider = DoubleCheck.provider(ControllerFactory.create(module));
    }

    /**
     * The presenter goes in first, then the five dependency values in a fixed order; a null from
     * any getter throws NullPointerException midway, leaving the members set before it in place.
     * The static setters of VolumeControllerMembersInjector are used directly, not an instance of
     * it.
     */
    @CanIgnoreReturnValue
    private VolumeController injectVolumeController(VolumeController instance) {
        PresenterInjector.setPresenter(instance, this.presenterProvider.get());
        VolumeControllerMembersInjector.injectMusicEditor(instance, Preconditions.checkNotNull(this.dependencies.getMusicEditor(), "Cannot return null from a non-@Nullable component method"));
        VolumeControllerMembersInjector.injectSession(instance, Preconditions.checkNotNull(this.dependencies.getSession(), "Cannot return null from a non-@Nullable component method"));
        VolumeControllerMembersInjector.injectBgmRepo(instance, Preconditions.checkNotNull(this.dependencies.getBgmRepo(), "Cannot return null from a non-@Nullable component method"));
        VolumeControllerMembersInjector.injectEditableVideo(instance, Preconditions.checkNotNull(this.dependencies.getEditableVideo(), "Cannot return null from a non-@Nullable component method"));
        VolumeControllerMembersInjector.injectMusicViewClickCancel(instance, Preconditions.checkNotNull(this.dependencies.getMusicViewClickCancel(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(VolumeController controller) {
        injectVolumeController(controller);
    }

    /**
     * Each setter rejects null at once; build() throws IllegalStateException if either input was
     * never set, and every build() yields a separate component with its own cached presenter
     * provider.
     */
    public static final class Builder {
        private VolumeLinkerImpl.Module module;

        private VolumeLinkerImpl.Dependencies dependencies;

        private Builder() {}

        public VolumeLinkerImpl.Component build() {
            Preconditions.checkBuilderRequirement(this.module, VolumeLinkerImpl.Module.class);
            Preconditions.checkBuilderRequirement(this.dependencies, VolumeLinkerImpl.Dependencies.class);
            return new VolumeControllerComponent(this.module, this.dependencies);
        }

        public Builder setModule(VolumeLinkerImpl.Module module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setDependencies(VolumeLinkerImpl.Dependencies dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }
    }
}
