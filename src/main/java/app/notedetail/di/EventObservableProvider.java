/*
 * Supplies the BehaviorSubject of ProfilePageConfig for the video feed component by calling the
 * module's provideProfilePageSubject. Subscribers receive the latest stored config on subscribing.
 * The component exposes it through getConfigSubject, and the static method performs the null
 * check.
 */
package app.notedetail.di;

import profile.ProfilePageConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for creating the {@code ProfilePageConfig} stream and binding to {@code VideoFeedBuilder.VideoFeedComponent}.
 */
@SuppressWarnings("unchecked")
public final class EventObservableProvider implements Factory<io.reactivex.subjects.BehaviorSubject<ProfilePageConfig>> {
  private final VideoFeedBuilder.VideoFeedModule module;

  public EventObservableProvider(VideoFeedBuilder.VideoFeedModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.subjects.BehaviorSubject<ProfilePageConfig> get() {
    return provideEventObservable(module);
  }

  public static EventObservableProvider create(VideoFeedBuilder.VideoFeedModule module) {
    return new EventObservableProvider(module);
  }

  public static io.reactivex.subjects.BehaviorSubject<ProfilePageConfig> provideEventObservable(
      VideoFeedBuilder.VideoFeedModule instance) {
    // If the module hands back null, a NullPointerException with this message is thrown in place
    // of a missing subject.
    return Preconditions.checkNotNull(instance.provideProfilePageSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
