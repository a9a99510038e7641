/*
 * Exposes ImageListModule.provideLinker() as a Dagger Factory of ImageListAdapter. Every get()
 * calls the module again, and ImageListComponent caches the result with DoubleCheck. A null from
 * the module raises a NullPointerException carrying the message shown.
 */
package app.capa.imagelist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final  class  ImageListAdapterProvider implements Factory<ImageListAdapter> {
  private final ImageListBuilder.ImageListModule module;

  public ImageListAdapterProvider(ImageListBuilder.ImageListModule moduleParam) {
    this.module = moduleParam;
  }

  @Override
  public ImageListAdapter get() {
    return provideAdapter(module);
  }

  public static ImageListAdapterProvider create(ImageListBuilder.ImageListModule module) {
    return new ImageListAdapterProvider(module);
  }

  public static ImageListAdapter provideAdapter(ImageListBuilder.ImageListModule instance) {
    return Preconditions.checkNotNull(instance.provideLinker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
