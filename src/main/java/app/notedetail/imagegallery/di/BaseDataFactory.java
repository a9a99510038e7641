/*
 * Supplies an ImageGalleryPresenter by calling presenter() on ImageGalleryModule through the
 * static provideBaseData, which get() delegates to. A null presenter raises NullPointerException.
 */
package app.notedetail.imagegallery.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseDataFactory implements Factory<ImageGalleryPresenter> {
  private final ImageGalleryDi.ImageGalleryModule module;

  public BaseDataFactory(ImageGalleryDi.ImageGalleryModule module) {
    this.module = module;
  }

  @Override
  public ImageGalleryPresenter get() {
    return provideBaseData(module);
  }

  public static BaseDataFactory create(ImageGalleryDi.ImageGalleryModule module) {
    return new BaseDataFactory(module);
  }

  /**
   * Each call reaches the module again; a single shared presenter depends on the caller's
   * DoubleCheck wrapper.
   */
  public static ImageGalleryPresenter provideBaseData(ImageGalleryDi.ImageGalleryModule instance) {
    return Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
