/*
 * Exposes the module's clipDurationList() as a Dagger Factory for a list of Double, calling it on
 * each get().
 */
package app.capa.videotemplate.crop;

import dagger.internal.Factory;
import java.util.List;
import org.jetbrains.annotations.Nullable;

public final class DoubleListFactory implements Factory<List<Double>> {
  private final CropEditBuilder.CropEditModule module;

  public DoubleListFactory(CropEditBuilder.CropEditModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public List<Double> get() {
    return provideDoubleList(module);
  }

  /**
   * No checkNotNull wraps this call, so a null list from the module is returned unchanged and may
   * be injected as null.
   */
  @Nullable
  public static List<Double> provideDoubleList(CropEditBuilder.CropEditModule instance) {
    return instance.clipDurationList();
  }

  public static DoubleListFactory create(CropEditBuilder.CropEditModule module) {
    return new DoubleListFactory(module);
  }
}
