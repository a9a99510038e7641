/*
 * Supplies a PublishSubject of String for the video feed component from the module's
 * provideStringSubject. The cached subject is injected as the controller's user-change subject and
 * also returned by getEventSubject, so both share one stream.
 */
package app.notedetail.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for creating the {@code String} stream and binding to {@code VideoFeedBuilder.VideoFeedComponent}.
 */
@SuppressWarnings("unchecked")
public final class StringSubjectProvider implements Factory<io.reactivex.subjects.PublishSubject<String>> {
  private final VideoFeedBuilder.VideoFeedModule module;

  public StringSubjectProvider(VideoFeedBuilder.VideoFeedModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.subjects.PublishSubject<String> get() {
    return provideStringSubject(module);
  }

  public static StringSubjectProvider create(VideoFeedBuilder.VideoFeedModule module) {
    return new StringSubjectProvider(module);
  }

  public static io.reactivex.subjects.PublishSubject<String> provideStringSubject(VideoFeedBuilder.VideoFeedModule instance) {
    // checkNotNull turns a null subject from the module into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideStringSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
