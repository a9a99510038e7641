/*
 * Supplies the VideoFeedPresenter for the video feed component from the module's providePresenter.
 * It is set on the controller first in injectNoteDetail, and the static method rejects a null
 * result.
 */
package app.notedetail.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for creating instances of type {@code VideoFeedPresenter} and binding to {@code VideoFeedBuilder.VideoFeedComponent}.
 */
@SuppressWarnings("unchecked")
public final class PresenterProvider implements Factory<VideoFeedPresenter> {
  private final VideoFeedBuilder.VideoFeedModule module;

  public PresenterProvider(VideoFeedBuilder.VideoFeedModule module) {
    this.module = module;
  }

  @Override
  public VideoFeedPresenter get() {
    return providePresenter(module);
  }

  public static PresenterProvider create(VideoFeedBuilder.VideoFeedModule module) {
    return new PresenterProvider(module);
  }

  public static VideoFeedPresenter providePresenter(VideoFeedBuilder.VideoFeedModule instance) {
    // A null presenter from the module throws a NullPointerException with this message, so the
    // controller never receives null here.
    return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
