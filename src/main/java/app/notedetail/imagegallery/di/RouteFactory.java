/*
 * Gives the gallery's MultiTypeAdapter to ImageGalleryComponent. get() defers to the static
 * provideRoute, which calls adapter() on ImageGalleryModule and throws NullPointerException with
 * the given message if it returns null.
 */
package app.notedetail.imagegallery.di;

import com.drakeet.multitype.MultiTypeAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the gallery adapter of type MultiTypeAdapter from the module's adapter() method.
 */
public final class RouteFactory implements Factory<MultiTypeAdapter> {
  private final ImageGalleryDi.ImageGalleryModule module;

  public RouteFactory(ImageGalleryDi.ImageGalleryModule module) {
    this.module = module;
  }

  @Override
  public MultiTypeAdapter get() {
    return provideRoute(module);
  }

  public static RouteFactory create(ImageGalleryDi.ImageGalleryModule module) {
    return new RouteFactory(module);
  }

  /**
   * No result is cached here; one adapter per component comes from the DoubleCheck wrapper that
   * the caller applies.
   */
  public static MultiTypeAdapter provideRoute(ImageGalleryDi.ImageGalleryModule instance) {
    return Preconditions.checkNotNull(instance.adapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
