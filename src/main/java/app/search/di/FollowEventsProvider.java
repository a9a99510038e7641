/*
 * Dagger factory for the PublishSubject of FollowUserEvent taken from module.followEvents(); get()
 * and the static provideFollowEvents share one path, querying the module on each call, while
 * create() simply wraps the constructor.
 */
package app.search.di;

import app.search.inject.events.FollowUserEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class FollowEventsProvider implements Factory<PublishSubject<FollowUserEvent>> {
  private final SearchBuilder.Module module;

  public FollowEventsProvider(SearchBuilder.Module module) {
    this.module = module;
  }

  public static FollowEventsProvider create(SearchBuilder.Module module) {
    return new FollowEventsProvider(module);
  }

  public static PublishSubject<FollowUserEvent> provideFollowEvents(SearchBuilder.Module module) {
    // A null from followEvents() is rejected here: checkNotNull throws NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(module.followEvents(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PublishSubject<FollowUserEvent> get() {
    return provideFollowEvents(module);
  }
}
