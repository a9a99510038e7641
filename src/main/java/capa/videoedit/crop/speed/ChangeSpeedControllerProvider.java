/*
 * Adapts the module's getController into a Factory that ChangeSpeedComponent wraps in DoubleCheck.
 * Each get() here asks the module again; the caching lives only in that wrapper.
 */
package capa.videoedit.crop.speed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class ChangeSpeedControllerProvider implements Factory<ChangeSpeedControllerBase> {
    private final SpeedLinkerImpl.Module module;

    public ChangeSpeedControllerProvider(SpeedLinkerImpl.Module module) {
        this.module = module;
    }

    @Override public ChangeSpeedControllerBase get() {
        return provideController(module);
    }

    public static ChangeSpeedControllerProvider create(SpeedLinkerImpl.Module module) {
        return new ChangeSpeedControllerProvider(module);
    }

    public static ChangeSpeedControllerBase provideController(SpeedLinkerImpl.Module instance) {
        // A null from the module throws NullPointerException with this message instead of reaching
        // the controller.
        return Preconditions.checkNotNull(
                instance.getController(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
