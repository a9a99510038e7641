/*
 * Dagger factory that supplies the PublishSubject of Events.TabEvent; get() delegates to the
 * static provideTabEvents, which reads module.tabEvents() each call without caching.
 */
package app.search.di;

import app.entities2.Events;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class TabEventsProvider implements Factory<PublishSubject<Events.TabEvent>> {
  private final SearchBuilder.Module module;

  public TabEventsProvider(SearchBuilder.Module module) {
    this.module = module;
  }

  public static TabEventsProvider create(SearchBuilder.Module module) {
    return new TabEventsProvider(module);
  }

  public static PublishSubject<Events.TabEvent> provideTabEvents(SearchBuilder.Module module) {
    // A null from tabEvents() makes checkNotNull throw NullPointerException with this message.
    return Preconditions.checkNotNull(module.tabEvents(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PublishSubject<Events.TabEvent> get() {
    return provideTabEvents(module);
  }
}
