/*
 * Supplies the VideoListLinker from a VideoListModule. get() forwards to provideFirst, which calls
 * linker() and throws NullPointerException if it returns null. VideoListComponent caches it
 * through DoubleCheck and passes it to PresenterInjector as the controller's presenter on every
 * inject.
 */
package app.profile.videolist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoListFirstProvider implements Factory<VideoListLinker> {
  private final ProfileVideoListBuilder.VideoListModule module;

  public VideoListFirstProvider(ProfileVideoListBuilder.VideoListModule module) {
    this.module = module;
  }

  public static VideoListFirstProvider create(ProfileVideoListBuilder.VideoListModule module) {
    return new VideoListFirstProvider(module);
  }

  public static VideoListLinker provideFirst(ProfileVideoListBuilder.VideoListModule instance) {
    return Preconditions.checkNotNull(instance.linker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VideoListLinker get() {
    return provideFirst(module);
  }
}
