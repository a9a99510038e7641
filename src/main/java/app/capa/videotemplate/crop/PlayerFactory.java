/*
 * Provides a HostActivity by calling the module's activity() on every get().
 */
package app.capa.videotemplate.crop;

import app.base.HostActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerFactory implements Factory<HostActivity> {
  private final CropEditBuilder.CropEditModule module;

  public PlayerFactory(CropEditBuilder.CropEditModule module) {
    this.module = module;
  }

  @Override
  public HostActivity get() {
    return providePlayer(module);
  }

  /**
   * checkNotNull turns a null activity into a NullPointerException with this message, so injection
   * stops here instead of leaving a null field behind.
   */
  public static HostActivity providePlayer(CropEditBuilder.CropEditModule instance) {
    return Preconditions.checkNotNull(instance.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PlayerFactory create(CropEditBuilder.CropEditModule module) {
    return new PlayerFactory(module);
  }
}
