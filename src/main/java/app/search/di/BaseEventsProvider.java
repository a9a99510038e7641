/*
 * Dagger factory that supplies the PublishSubject of Events.BaseEvent from
 * SearchBuilder.Module.baseEvents(); get() delegates to the static provideBaseEvents, which asks
 * the module again on every call and keeps nothing itself.
 */
package app.search.di;

import app.entities2.Events;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class BaseEventsProvider implements Factory<PublishSubject<Events.BaseEvent>> {
  private final SearchBuilder.Module module;

  public BaseEventsProvider(SearchBuilder.Module module) {
    this.module = module;
  }

  public static PublishSubject<Events.BaseEvent> provideBaseEvents(SearchBuilder.Module module) {
    // If baseEvents() returns null, checkNotNull throws NullPointerException with this message, so
    // the failure surfaces at get() rather than at first use.
    return Preconditions.checkNotNull(module.baseEvents(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BaseEventsProvider create(SearchBuilder.Module module) {
    return new BaseEventsProvider(module);
  }

  @Override
  public PublishSubject<Events.BaseEvent> get() {
    return provideBaseEvents(module);
  }
}
