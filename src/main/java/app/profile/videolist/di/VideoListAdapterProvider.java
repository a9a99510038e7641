/*
 * Supplies the video list's MultiTypeAdapter from a VideoListModule. get() forwards to
 * provideAdapter, which calls adapter() and throws NullPointerException on null. Called directly,
 * get() queries the module each time; VideoListComponent wraps it in DoubleCheck so the adapter is
 * fetched once and shared.
 */
package app.profile.videolist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoListAdapterProvider implements Factory<com.drakeet.multitype.MultiTypeAdapter> {
  private final ProfileVideoListBuilder.VideoListModule module;

  public VideoListAdapterProvider(ProfileVideoListBuilder.VideoListModule module) {
    this.module = module;
  }

  public static VideoListAdapterProvider create(ProfileVideoListBuilder.VideoListModule module) {
    return new VideoListAdapterProvider(module);
  }

  public static com.drakeet.multitype.MultiTypeAdapter provideAdapter(ProfileVideoListBuilder.VideoListModule instance) {
    return Preconditions.checkNotNull(instance.adapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public com.drakeet.multitype.MultiTypeAdapter get() {
    return provideAdapter(module);
  }
}
