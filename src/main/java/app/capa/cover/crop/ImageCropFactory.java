/*
 * Adapts ImageCropModule.viewHolder() to Dagger's Factory interface. Each get() calls the module
 * again without caching, and throws NullPointerException if the module returns null. The crop
 * component wraps this factory in DoubleCheck, so within a component the module is called at most
 * once.
 */
package app.capa.cover.crop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageCropFactory implements Factory<ImageCropViewHolder> {
  private final ImageCropBuilder.ImageCropModule module;

  public ImageCropFactory(ImageCropBuilder.ImageCropModule module) {
    this.module = module;
  }

  public static ImageCropFactory create(ImageCropBuilder.ImageCropModule module) {
    return new ImageCropFactory(module);
  }

  public static ImageCropViewHolder provideViewHolder(ImageCropBuilder.ImageCropModule module) {
    return Preconditions.checkNotNull(module.viewHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ImageCropViewHolder get() {
    return provideViewHolder(module);
  }
}
