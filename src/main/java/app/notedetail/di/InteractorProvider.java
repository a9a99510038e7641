/*
 * Supplies the FeedPresenter for the video feed component via the module's provideFeedPresenter.
 * The same cached instance is injected as the controller's engage consumer and returned from
 * videoCardConsumer; the static method checks for null.
 */
package app.notedetail.di;

import app.notedetail.videoengage.FeedPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for creating instances of type {@code FeedPresenter} and binding to {@code VideoFeedBuilder.VideoFeedComponent}.
 */
@SuppressWarnings("unchecked")
public final class InteractorProvider implements Factory<FeedPresenter> {
  private final VideoFeedBuilder.VideoFeedModule module;

  public InteractorProvider(VideoFeedBuilder.VideoFeedModule module) {
    this.module = module;
  }

  @Override
  public FeedPresenter get() {
    return provideInteractor(module);
  }

  public static InteractorProvider create(VideoFeedBuilder.VideoFeedModule module) {
    return new InteractorProvider(module);
  }

  public static FeedPresenter provideInteractor(VideoFeedBuilder.VideoFeedModule instance) {
    // A null FeedPresenter from the module throws a NullPointerException with this message instead
    // of being returned.
    return Preconditions.checkNotNull(instance.provideFeedPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
