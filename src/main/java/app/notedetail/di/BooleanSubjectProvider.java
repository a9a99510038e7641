/*
 * Supplies a PublishSubject of Boolean for the video feed component by calling the module's
 * provideOpenProfileEventSubject. A PublishSubject sends only the values emitted after someone
 * subscribes. The static method carries the null check, and get delegates to it.
 */
package app.notedetail.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for creating the {@code Boolean} stream and binding to {@code VideoFeedBuilder.VideoFeedComponent}.
 */
@SuppressWarnings("unchecked")
public final class BooleanSubjectProvider implements Factory<io.reactivex.subjects.PublishSubject<Boolean>> {
  private final VideoFeedBuilder.VideoFeedModule module;

  public BooleanSubjectProvider(VideoFeedBuilder.VideoFeedModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.subjects.PublishSubject<Boolean> get() {
    return provideBooleanSubject(module);
  }

  public static BooleanSubjectProvider create(VideoFeedBuilder.VideoFeedModule module) {
    return new BooleanSubjectProvider(module);
  }

  public static io.reactivex.subjects.PublishSubject<Boolean> provideBooleanSubject(VideoFeedBuilder.VideoFeedModule instance) {
    // The module method called is provideOpenProfileEventSubject; a null return throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOpenProfileEventSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
