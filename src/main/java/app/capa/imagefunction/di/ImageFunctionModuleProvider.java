/*
 * Turns ImageFunctionModule.provideSaveCoverPresenter() into a Dagger Factory. get() asks the
 * module again on each call, so single-instance behaviour comes from the DoubleCheck wrapper in
 * ImageFunctionComponent. A null return fails with a NullPointerException.
 */
package app.capa.imagefunction.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final  class  ImageFunctionModuleProvider implements Factory<SaveCoverPresenter> {
  private final ImageFunctionBuilder.ImageFunctionModule module;

  public ImageFunctionModuleProvider(ImageFunctionBuilder.ImageFunctionModule moduleParam) {
    this.module = moduleParam;
  }

  @Override
  public SaveCoverPresenter get() {
    return provideImageFunction(module);
  }

  public static ImageFunctionModuleProvider create(
      ImageFunctionBuilder.ImageFunctionModule module) {
    return new ImageFunctionModuleProvider(module);
  }

  public static SaveCoverPresenter provideImageFunction(
      ImageFunctionBuilder.ImageFunctionModule instance) {
    return Preconditions.checkNotNull(instance.provideSaveCoverPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
