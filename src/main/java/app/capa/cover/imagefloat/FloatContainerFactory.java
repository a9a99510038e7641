/*
 * Adapts FloatContainerModule.presenter() to Dagger's Factory interface. Each get() calls the
 * module again and throws NullPointerException on a null result. The float container component
 * wraps this factory in DoubleCheck, so the presenter is built at most once per component.
 */
package app.capa.cover.imagefloat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FloatContainerFactory implements Factory<FloatContainerPresenter> {
  private final ImageFloatBuilder.FloatContainerModule module;

  public FloatContainerFactory(ImageFloatBuilder.FloatContainerModule module) {
    this.module = module;
  }

  public static FloatContainerFactory create(ImageFloatBuilder.FloatContainerModule module) {
    return new FloatContainerFactory(module);
  }

  public static FloatContainerPresenter providePresenter(ImageFloatBuilder.FloatContainerModule module) {
    return Preconditions.checkNotNull(module.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FloatContainerPresenter get() {
    return providePresenter(module);
  }
}
