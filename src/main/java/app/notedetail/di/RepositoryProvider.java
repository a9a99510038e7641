/*
 * Supplies the FeedEventHandler for the video feed component through the module's
 * provideFeedEventHandler. The component exposes it only through videoCardView, and the static
 * method checks for null.
 */
package app.notedetail.di;

import app.video.userinfo.di.FeedEventHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for creating instances of type {@code FeedEventHandler} and binding to {@code VideoFeedBuilder.VideoFeedComponent}.
 */
@SuppressWarnings("unchecked")
public final class RepositoryProvider implements Factory<FeedEventHandler> {
  private final VideoFeedBuilder.VideoFeedModule module;

  public RepositoryProvider(VideoFeedBuilder.VideoFeedModule module) {
    this.module = module;
  }

  @Override
  public FeedEventHandler get() {
    return provideRepository(module);
  }

  public static RepositoryProvider create(VideoFeedBuilder.VideoFeedModule module) {
    return new RepositoryProvider(module);
  }

  public static FeedEventHandler provideRepository(VideoFeedBuilder.VideoFeedModule instance) {
    // If provideFeedEventHandler returns null, a NullPointerException with this message is thrown
    // instead of passing null on.
    return Preconditions.checkNotNull(instance.provideFeedEventHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
