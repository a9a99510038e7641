/*
 * Supplies the VideoCardEventConsumer for the video feed component by calling the module's
 * provideVideoCardEventConsumer. Only the component's videoCardEventConsumer accessor reads it,
 * and the static method does the null check.
 */
package app.notedetail.di;

import l.w.d.notedetail.video.VideoCardEventConsumer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for creating instances of type {@code VideoCardEventConsumer} and binding to {@code VideoFeedBuilder.VideoFeedComponent}.
 */
@SuppressWarnings("unchecked")
public final class UseCaseProvider implements Factory<VideoCardEventConsumer> {
  private final VideoFeedBuilder.VideoFeedModule module;

  public UseCaseProvider(VideoFeedBuilder.VideoFeedModule module) {
    this.module = module;
  }

  @Override
  public VideoCardEventConsumer get() {
    return provideUseCase(module);
  }

  public static UseCaseProvider create(VideoFeedBuilder.VideoFeedModule module) {
    return new UseCaseProvider(module);
  }

  public static VideoCardEventConsumer provideUseCase(VideoFeedBuilder.VideoFeedModule instance) {
    // Throws a NullPointerException with this message when the module returns null, rather than
    // returning a missing consumer.
    return Preconditions.checkNotNull(instance.provideVideoCardEventConsumer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
