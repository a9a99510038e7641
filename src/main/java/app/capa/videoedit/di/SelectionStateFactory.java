/*
 * Supplies the component's ThumbnailRetriever. get() delegates to provideSelectionState, which
 * fetches thumbnailRetriever() each time and throws NullPointerException on null.
 */
package app.capa.videoedit.di;

import video.thumbnail.ThumbnailRetriever;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * TrackStoreFactory provides a separate VideoThumbnailRetriever from videoThumbnailRetriever();
 * the two are distinct bindings.
 */
public final class SelectionStateFactory implements Factory<ThumbnailRetriever> {
  private final VideoEditDependencies component;

  public SelectionStateFactory(VideoEditDependencies component) {
    this.component = component;
  }

  @Override
  public ThumbnailRetriever get() {
    return provideSelectionState(component);
  }

  public static SelectionStateFactory create(VideoEditDependencies component) {
    return new SelectionStateFactory(component);
  }

  public static ThumbnailRetriever provideSelectionState(VideoEditDependencies component) {
    return Preconditions.checkNotNull(component.thumbnailRetriever(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
