/*
 * Supplies the VideoProgressPresenter from the module's providePresenter, calling the module again
 * on every get. Single-instance behaviour comes only from the DoubleCheck wrapper that the
 * component puts around it.
 */
package l.w.d.o0.u.p.progress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoProgressProvider implements Factory<VideoProgressPresenter> {
  private final VideoProgressBuilder.VideoProgressModule module;

  public VideoProgressProvider(VideoProgressBuilder.VideoProgressModule module) {
    this.module = module;
  }

  public static VideoProgressProvider create(VideoProgressBuilder.VideoProgressModule module) {
    return new VideoProgressProvider(module);
  }

  public static VideoProgressPresenter provideData(VideoProgressBuilder.VideoProgressModule instance) {
    // A null presenter from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VideoProgressPresenter get() {
    return provideData(module);
  }
}
