/*
 * Supplies the NoteFeedSource for the video feed component through the module's
 * provideNoteFeedSource. It is reached only by the component's resources accessor, not by
 * controller injection, and the static method checks for null.
 */
package app.notedetail.di;

import notedetail.feed.NoteFeedSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for creating instances of type {@code NoteFeedSource} and binding to {@code VideoFeedBuilder.VideoFeedComponent}.
 */
@SuppressWarnings("unchecked")
public final class NavigatorProvider implements Factory<NoteFeedSource> {
  private final VideoFeedBuilder.VideoFeedModule module;

  public NavigatorProvider(VideoFeedBuilder.VideoFeedModule module) {
    this.module = module;
  }

  @Override
  public NoteFeedSource get() {
    return provideNavigator(module);
  }

  public static NavigatorProvider create(VideoFeedBuilder.VideoFeedModule module) {
    return new NavigatorProvider(module);
  }

  public static NoteFeedSource provideNavigator(VideoFeedBuilder.VideoFeedModule instance) {
    // If provideNoteFeedSource gives null, checkNotNull throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideNoteFeedSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
