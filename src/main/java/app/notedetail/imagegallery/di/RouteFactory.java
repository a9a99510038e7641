package app.notedetail.imagegallery.di;

import l.h.a.h_2;
import m.m.Factory;
import m.m.Preconditions;

/**
 * Supplies the gallery adapter of type h_2 from the module's adapter() method.
 */
public final class RouteFactory implements Factory<h_2> {
  private final ImageGalleryDi.ImageGalleryModule module;

  public RouteFactory(ImageGalleryDi.ImageGalleryModule module) {
    this.module = module;
  }

  @Override
  public h_2 get() {
    return provideRoute(module);
  }

  public static RouteFactory create(ImageGalleryDi.ImageGalleryModule module) {
    return new RouteFactory(module);
  }

  public static h_2 provideRoute(ImageGalleryDi.ImageGalleryModule instance) {
    // A null adapter from the module fails here with the message instead of reaching the
    // controller.
    return Preconditions.c(instance.adapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
