package capa.timecrop.component;

import capa.videoedit.thumbnail.ThumbnailPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory binding ThumbnailPresenter; it is unscoped and calls the dependency on each get().
 */
public final class PresenterProvider implements Factory<ThumbnailPresenter> {
  private final CropVideoTimeDependency module;

  public PresenterProvider(CropVideoTimeDependency module) {
    this.module = module;
  }

  @Override
  public ThumbnailPresenter get() {
    return providePresenter(module);
  }

  public static PresenterProvider create(CropVideoTimeDependency module) {
    return new PresenterProvider(module);
  }

  /**
   * Forwards getPresenter() and throws a NullPointerException if the ThumbnailPresenter is null.
   */
  public static ThumbnailPresenter providePresenter(CropVideoTimeDependency instance) {
    return Preconditions.checkNotNull(instance.getPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
