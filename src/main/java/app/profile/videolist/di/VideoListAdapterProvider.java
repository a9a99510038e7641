package app.profile.videolist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the adapter from the module's adapter(), rejecting null with NullPointerException.
 */
public final class VideoListAdapterProvider implements Factory<l.h.a.h_2> {
  private final ProfileVideoListBuilder.VideoListModule module;

  public VideoListAdapterProvider(ProfileVideoListBuilder.VideoListModule module) {
    this.module = module;
  }

  public static VideoListAdapterProvider create(ProfileVideoListBuilder.VideoListModule module) {
    return new VideoListAdapterProvider(module);
  }

  public static l.h.a.h_2 provideAdapter(ProfileVideoListBuilder.VideoListModule instance) {
    return Preconditions.checkNotNull(instance.adapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public l.h.a.h_2 get() {
    return provideAdapter(module);
  }
}
