/*
 * Supplies a BehaviorSubject of Boolean for the video feed component through the module's
 * provideBooleanObservable. Being a BehaviorSubject, it replays its latest value to each new
 * subscriber. Each get repeats the module call, and a null result is rejected.
 */
package app.notedetail.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for creating the {@code Boolean} stream and binding to {@code VideoFeedBuilder.VideoFeedComponent}.
 */
@SuppressWarnings("unchecked")
public final class BooleanObservableProvider implements Factory<io.reactivex.subjects.BehaviorSubject<Boolean>> {
  private final VideoFeedBuilder.VideoFeedModule module;

  public BooleanObservableProvider(VideoFeedBuilder.VideoFeedModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.subjects.BehaviorSubject<Boolean> get() {
    return provideBooleanObservable(module);
  }

  public static BooleanObservableProvider create(VideoFeedBuilder.VideoFeedModule module) {
    return new BooleanObservableProvider(module);
  }

  public static io.reactivex.subjects.BehaviorSubject<Boolean> provideBooleanObservable(
      VideoFeedBuilder.VideoFeedModule instance) {
    // A null subject from provideBooleanObservable throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideBooleanObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
