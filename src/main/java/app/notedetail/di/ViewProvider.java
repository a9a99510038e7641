/*
 * Supplies the NoteDetailTracker for the video feed component through the module's
 * provideTrackEventBuilder. The component returns it from its presenter accessor, and the static
 * method checks that it is not null.
 */
package app.notedetail.di;

import app.tracker.configurers.NoteDetailTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for creating instances of type {@code NoteDetailTracker} and binding to {@code VideoFeedBuilder.VideoFeedComponent}.
 */
@SuppressWarnings("unchecked")
public final class ViewProvider implements Factory<NoteDetailTracker> {
  private final VideoFeedBuilder.VideoFeedModule module;

  public ViewProvider(VideoFeedBuilder.VideoFeedModule module) {
    this.module = module;
  }

  @Override
  public NoteDetailTracker get() {
    return provideView(module);
  }

  public static ViewProvider create(VideoFeedBuilder.VideoFeedModule module) {
    return new ViewProvider(module);
  }

  public static NoteDetailTracker provideView(VideoFeedBuilder.VideoFeedModule instance) {
    // A null from provideTrackEventBuilder throws a NullPointerException with this message instead
    // of being handed back.
    return Preconditions.checkNotNull(instance.provideTrackEventBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
