/*
 * Supplies the MusicCropPresenter from ExecutorProvider.Module for the component's cached
 * presenter provider.
 */
package capa.music.crop.wave;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import capa.music.crop.wave.ExecutorProvider;

/**
 * Calls presenter() on every get(); caching comes only from the DoubleCheck wrapper in the component.
 */
public final class MusicCropStateFactory implements Factory<MusicCropPresenter> {
  private final ExecutorProvider.Module module;

  /**
   * Keeps the module so that each get() can call presenter() on it.
   */
  public MusicCropStateFactory(ExecutorProvider.Module module) {
    this.module = module;
  }

  @Override
  public MusicCropPresenter get() {
    return providePresenter(module);
  }

  public static MusicCropStateFactory create(ExecutorProvider.Module module) {
    return new MusicCropStateFactory(module);
  }

  /**
   * A null from presenter() throws NullPointerException with this message instead of reaching the
   * DoubleCheck cache or the controller.
   */
  public static MusicCropPresenter providePresenter(ExecutorProvider.Module instance) {
    return Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
