/*
 * Supplies VideoUserData from the module's provideVideoUserData, calling the module again on every
 * get. The component's DoubleCheck wrapper is what keeps it to one instance.
 */
package l.w.d.o0.u.p.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoUserProvider implements Factory<VideoUserData> {
  private final VideoUserBuilder.VideoUserModule module;

  public VideoUserProvider(VideoUserBuilder.VideoUserModule module) {
    this.module = module;
  }

  public static VideoUserProvider create(VideoUserBuilder.VideoUserModule module) {
    return new VideoUserProvider(module);
  }

  public static VideoUserData provideData(VideoUserBuilder.VideoUserModule instance) {
    // A null from the module raises NullPointerException here, before any controller sees it.
    return Preconditions.checkNotNull(instance.provideVideoUserData(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VideoUserData get() {
    return provideData(module);
  }
}
