/*
 * Produces VideoDescData by calling the module's provideVideoDescRouter again on every get. The
 * DoubleCheck wrapper in the component is what limits this to one call.
 */
package l.w.d.o0.u.p.desc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoDescProvider implements Factory<VideoDescData> {
  private final VideoDescBuilder.VideoDescModule module;

  public VideoDescProvider(VideoDescBuilder.VideoDescModule module) {
    this.module = module;
  }

  public static VideoDescProvider create(VideoDescBuilder.VideoDescModule module) {
    return new VideoDescProvider(module);
  }

  public static VideoDescData provideData(VideoDescBuilder.VideoDescModule instance) {
    // A null from the module fails here with NullPointerException rather than reaching a
    // controller.
    return Preconditions.checkNotNull(instance.provideVideoDescRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VideoDescData get() {
    return provideData(module);
  }
}
