/*
 * Adapts CropVideoTimeDependency.getStickerPresenter() to a Dagger Factory of StickerPresenter.
 * Every get() calls the dependency anew, and a null presenter throws NullPointerException with the
 * quoted message, so get() never returns null.
 */
package capa.timecrop.component;

import app.capa.videoedit.StickerPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoPlayerProvider implements Factory<StickerPresenter> {
  private final CropVideoTimeDependency module;

  public VideoPlayerProvider(CropVideoTimeDependency module) {
    this.module = module;
  }

  @Override
  public StickerPresenter get() {
    return provideVideoPlayer(module);
  }

  public static VideoPlayerProvider create(CropVideoTimeDependency module) {
    return new VideoPlayerProvider(module);
  }

  public static StickerPresenter provideVideoPlayer(CropVideoTimeDependency instance) {
    return Preconditions.checkNotNull(instance.getStickerPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
