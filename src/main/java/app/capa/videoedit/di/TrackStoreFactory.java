/*
 * Supplies the component's VideoThumbnailRetriever. get() forwards to provideTrackStore, which
 * fetches videoThumbnailRetriever() on each call and throws NullPointerException on null.
 */
package app.capa.videoedit.di;

import video.thumbnail.VideoThumbnailRetriever;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackStoreFactory implements Factory<VideoThumbnailRetriever> {
  private final VideoEditDependencies component;

  public TrackStoreFactory(VideoEditDependencies component) {
    this.component = component;
  }

  @Override
  public VideoThumbnailRetriever get() {
    return provideTrackStore(component);
  }

  public static TrackStoreFactory create(VideoEditDependencies component) {
    return new TrackStoreFactory(component);
  }

  public static VideoThumbnailRetriever provideTrackStore(VideoEditDependencies component) {
    // This binding is separate from the ThumbnailRetriever binding in SelectionStateFactory, which
    // reads thumbnailRetriever() instead.
    return Preconditions.checkNotNull(component.videoThumbnailRetriever(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
