/*
 * Supplies the ImageListLayout from ImageListModule.providePresenter() as a Dagger Factory. get()
 * calls the module each time, and ImageListComponent adds caching through DoubleCheck. A null
 * result throws a NullPointerException with the message shown.
 */
package app.capa.imagelist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final  class ImageListControllerProvider implements Factory<ImageListLayout> {
  private final ImageListBuilder.ImageListModule module;

  public ImageListControllerProvider(ImageListBuilder.ImageListModule moduleParam) {
    this.module = moduleParam;
  }

  @Override
  public ImageListLayout get() {
    return provideController(module);
  }

  public static ImageListControllerProvider create(ImageListBuilder.ImageListModule module) {
    return new ImageListControllerProvider(module);
  }

  public static ImageListLayout provideController(ImageListBuilder.ImageListModule instance) {
    return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
