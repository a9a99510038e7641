/*
 * Wraps the module's floatList() as a Dagger Factory for a list of Float, reading it again on each
 * get().
 */
package app.capa.videotemplate.crop;

import dagger.internal.Factory;
import java.util.List;
import org.jetbrains.annotations.Nullable;

public final class FloatListFactory implements Factory<List<Float>> {
  private final CropEditBuilder.CropEditModule module;

  public FloatListFactory(CropEditBuilder.CropEditModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public List<Float> get() {
    return provideFloatList(module);
  }

  /**
   * No null check is applied, so get() returns null whenever the module does.
   */
  @Nullable
  public static List<Float> provideFloatList(CropEditBuilder.CropEditModule instance) {
    return instance.floatList();
  }

  public static FloatListFactory create(CropEditBuilder.CropEditModule module) {
    return new FloatListFactory(module);
  }
}
