/*
 * Supplies the VolumeLayoutPresenter from a VolumeLinkerImpl.Module; VolumeControllerComponent
 * wraps it in DoubleCheck so one presenter serves every inject() call.
 */
package capa.music.volume.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControllerFactory implements Factory<VolumeLayoutPresenter> {
    private final VolumeLinkerImpl.Module module;

    public ControllerFactory(VolumeLinkerImpl.Module module) {
        this.module = module;
    }

    public static ControllerFactory create(VolumeLinkerImpl.Module module) {
        return new ControllerFactory(module);
    }

    public static VolumeLayoutPresenter provideController(VolumeLinkerImpl.Module instance) {
        // No caching at this level; a null presenter throws NullPointerException.
        return Preconditions.checkNotNull(instance.getController(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public VolumeLayoutPresenter get() {
        return provideController(this.module);
    }
}
