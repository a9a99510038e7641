/*
 * Supplies the VideoState that the video component caches and installs as each controller's
 * presenter, taken from the module.
 */
package notedetail.video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoStateFactory implements Factory<VideoState> {
  private final VideoBuilder.Module module;

  public VideoStateFactory(VideoBuilder.Module module) {
    this.module = module;
  }

  @Override
  public VideoState get() {
    return provideVideoState(module);
  }

  public static VideoStateFactory create(VideoBuilder.Module module) {
    return new VideoStateFactory(module);
  }

  public static VideoState provideVideoState(VideoBuilder.Module instance) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.videoState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
