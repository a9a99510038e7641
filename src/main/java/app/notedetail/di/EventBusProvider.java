/*
 * Supplies the PublishSubject of FeedActionEvent for the video feed component, taken from the
 * module's provideFeedActionSubject. The component both injects this subject into the controller
 * and exposes it through videoCardEvents, so both callers share it once it is cached.
 */
package app.notedetail.di;

import app.video.events.di.FeedActionEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for creating the {@code FeedActionEvent} stream and binding to {@code VideoFeedBuilder.VideoFeedComponent}.
 */
@SuppressWarnings("unchecked")
public final class EventBusProvider implements Factory<io.reactivex.subjects.PublishSubject<FeedActionEvent>> {
  private final VideoFeedBuilder.VideoFeedModule module;

  public EventBusProvider(VideoFeedBuilder.VideoFeedModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.subjects.PublishSubject<FeedActionEvent> get() {
    return provideEventBus(module);
  }

  public static EventBusProvider create(VideoFeedBuilder.VideoFeedModule module) {
    return new EventBusProvider(module);
  }

  public static io.reactivex.subjects.PublishSubject<FeedActionEvent> provideEventBus(VideoFeedBuilder.VideoFeedModule instance) {
    // A null from provideFeedActionSubject ends in a NullPointerException with this message, never
    // in a null subject being returned.
    return Preconditions.checkNotNull(instance.provideFeedActionSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
