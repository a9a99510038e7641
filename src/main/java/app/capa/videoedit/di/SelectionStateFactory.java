package app.capa.videoedit.di;

import app.capa.feature.video.videoedit.di.thumbnail.ThumbnailRetriever;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Named as selection state, but it provides the ThumbnailRetriever from thumbnailRetriever(),
 * fetched again on each get() call.
 */
public final class SelectionStateFactory implements Factory<ThumbnailRetriever> {
  private final VideoEditBuilder.Component component;

  public SelectionStateFactory(VideoEditBuilder.Component component) {
    this.component = component;
  }

  @Override
  public ThumbnailRetriever get() {
    return provideSelectionState(component);
  }

  public static SelectionStateFactory create(VideoEditBuilder.Component component) {
    return new SelectionStateFactory(component);
  }

  public static ThumbnailRetriever provideSelectionState(VideoEditBuilder.Component component) {
    // Null from thumbnailRetriever() becomes a NullPointerException, since the binding is not
    // nullable.
    return Preconditions.checkNotNull(component.thumbnailRetriever(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
