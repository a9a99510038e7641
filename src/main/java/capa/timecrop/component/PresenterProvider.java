package capa.timecrop.component;

import video.thumbnail.ThumbnailRetriever;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory binding ThumbnailRetriever; it is unscoped and calls the dependency on each get().
 */
public final class PresenterProvider implements Factory<ThumbnailRetriever> {
  private final CropVideoTimeDependency module;

  public PresenterProvider(CropVideoTimeDependency module) {
    this.module = module;
  }

  @Override
  public ThumbnailRetriever get() {
    return providePresenter(module);
  }

  public static PresenterProvider create(CropVideoTimeDependency module) {
    return new PresenterProvider(module);
  }

  /**
   * Forwards getPresenter() and throws a NullPointerException if the ThumbnailRetriever is null.
   */
  public static ThumbnailRetriever providePresenter(CropVideoTimeDependency instance) {
    return Preconditions.checkNotNull(instance.getPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
