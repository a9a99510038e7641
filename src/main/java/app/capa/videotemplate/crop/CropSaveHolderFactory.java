/*
 * Adapts CropEditModule.cropEditState() into a Dagger Factory for CropSaveHolder, calling the
 * module again on every get().
 */
package app.capa.videotemplate.crop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CropSaveHolderFactory implements Factory<CropSaveHolder> {
  private final CropEditBuilder.CropEditModule module;

  public CropSaveHolderFactory(CropEditBuilder.CropEditModule module) {
    this.module = module;
  }

  @Override
  public CropSaveHolder get() {
    return provideCropSaveHolder(module);
  }

  public static CropSaveHolderFactory create(CropEditBuilder.CropEditModule module) {
    return new CropSaveHolderFactory(module);
  }

  /**
   * A null from the module raises a NullPointerException carrying the message below instead of
   * being injected.
   */
  public static CropSaveHolder provideCropSaveHolder(CropEditBuilder.CropEditModule instance) {
    return Preconditions.checkNotNull(instance.cropEditState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
