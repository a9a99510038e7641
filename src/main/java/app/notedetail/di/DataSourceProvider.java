/*
 * Supplies the NoteFeedViewModel for the video feed component by delegating to the module's
 * provideRepo. get, create and the static provideDataSource pass the module through unchanged, and
 * only the static method checks the result.
 */
package app.notedetail.di;

import notedetail.feed.NoteFeedViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for creating instances of type {@code NoteFeedViewModel} and binding to {@code VideoFeedBuilder.VideoFeedComponent}.
 */
@SuppressWarnings("unchecked")
public final class DataSourceProvider implements Factory<NoteFeedViewModel> {
  private final VideoFeedBuilder.VideoFeedModule module;

  public DataSourceProvider(VideoFeedBuilder.VideoFeedModule module) {
    this.module = module;
  }

  @Override
  public NoteFeedViewModel get() {
    return provideDataSource(module);
  }

  public static DataSourceProvider create(VideoFeedBuilder.VideoFeedModule module) {
    return new DataSourceProvider(module);
  }

  public static NoteFeedViewModel provideDataSource(VideoFeedBuilder.VideoFeedModule instance) {
    // If provideRepo returns null, checkNotNull throws a NullPointerException with this message
    // rather than returning it.
    return Preconditions.checkNotNull(instance.provideRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
