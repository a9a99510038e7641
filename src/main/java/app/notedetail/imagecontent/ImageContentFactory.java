/*
 * Adapts ImageContentModule.imageContent() to Dagger's Factory interface for
 * ImageContentComponent. Each get() calls the module again; the component's DoubleCheck wrapper is
 * what limits this to a single call.
 */
package app.notedetail.imagecontent;

import app.notedetail.imagecontent.ImageContentContract.ImageContentModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ImageContentFactory implements Factory<ImageContentPresenter> {
  private final ImageContentModule module;

  public ImageContentFactory(ImageContentModule module) {
    this.module = module;
  }

  @Override
  public ImageContentPresenter get() {
    return provideImageContent(module);
  }

  public static ImageContentFactory create(ImageContentModule module) {
    return new ImageContentFactory(module);
  }

  public static ImageContentPresenter provideImageContent(ImageContentModule module) {
    // A null from the module throws NullPointerException here, so callers never receive a null
    // presenter.
    return Preconditions.checkNotNull(module.imageContent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
