/*
 * Adapts AreaCropModule.provideAreaPresenter to Dagger's Factory and calls it on every get()
 * without caching; AreaCropControllerInjector adds caching by wrapping it in DoubleCheck.
 */
package app.crop.edit.area;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControllerFactory implements Factory<AreaCropPresenter> {
  private final AreaCropBuilder.AreaCropModule module;

  public ControllerFactory(AreaCropBuilder.AreaCropModule module) {
    this.module = module;
  }

  public static ControllerFactory create(AreaCropBuilder.AreaCropModule module) {
    return new ControllerFactory(module);
  }

  /**
   * A null from the module throws NullPointerException with this message instead of being
   * returned.
   */
  public static AreaCropPresenter provideController(AreaCropBuilder.AreaCropModule instance) {
    return Preconditions.checkNotNull(instance.provideAreaPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AreaCropPresenter get() {
    return provideController(module);
  }
}
