/*
 * Supplies the ImageTrackHolder that ImageGalleryItemComponent sets as the interactor's presenter,
 * by calling provideHolder() on PhotoImageModule through the static provideController. A null
 * holder raises NullPointerException.
 */
package app.notedetail.imagegallery.item.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ItemControllerFactory implements Factory<ImageTrackHolder> {
  private final PhotoImageViewBuilder.PhotoImageModule module;

  public ItemControllerFactory(PhotoImageViewBuilder.PhotoImageModule module) {
    this.module = module;
  }

  @Override
  public ImageTrackHolder get() {
    return provideController(module);
  }

  public static ItemControllerFactory create(PhotoImageViewBuilder.PhotoImageModule module) {
    return new ItemControllerFactory(module);
  }

  /**
   * Each get() calls the module again; the component's DoubleCheck wrapper is what keeps one
   * holder.
   */
  public static ImageTrackHolder provideController(PhotoImageViewBuilder.PhotoImageModule instance) {
    return Preconditions.checkNotNull(instance.provideHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
