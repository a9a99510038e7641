package app.capa.videotemplate.crop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the crop edit state that becomes the controller's presenter. Each get() calls the
 * module again.
 */
public final class CropEditStateFactory implements Factory<CropEditState> {
  private final CropEditBuilder.DaggerComponent module;

  public CropEditStateFactory(CropEditBuilder.DaggerComponent module) {
    this.module = module;
  }

  @Override
  public CropEditState get() {
    return provideCropEditState(module);
  }

  public static CropEditStateFactory create(CropEditBuilder.DaggerComponent module) {
    return new CropEditStateFactory(module);
  }

  /**
   * A null state throws NullPointerException.
   */
  public static CropEditState provideCropEditState(CropEditBuilder.DaggerComponent instance) {
    return Preconditions.checkNotNull(instance.cropEditState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
