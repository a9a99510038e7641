/*
 * Supplies the TrackBaseData2 for the video feed component from the module's provideTrackBaseData.
 * The cached value is injected into the controller as its tracking base data, and the static
 * method rejects a null result.
 */
package app.notedetail.di;

import notedetail.tracker.TrackBaseData2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for creating instances of type {@code TrackBaseData2} and binding to {@code VideoFeedBuilder.VideoFeedComponent}.
 */
@SuppressWarnings("unchecked")
public final class ViewModelProvider implements Factory<TrackBaseData2> {
  private final VideoFeedBuilder.VideoFeedModule module;

  public ViewModelProvider(VideoFeedBuilder.VideoFeedModule module) {
    this.module = module;
  }

  @Override
  public TrackBaseData2 get() {
    return provideViewModel(module);
  }

  public static ViewModelProvider create(VideoFeedBuilder.VideoFeedModule module) {
    return new ViewModelProvider(module);
  }

  public static TrackBaseData2 provideViewModel(VideoFeedBuilder.VideoFeedModule instance) {
    // The module method called is provideTrackBaseData; a null return throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTrackBaseData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
