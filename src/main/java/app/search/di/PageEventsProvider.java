/*
 * Dagger factory that supplies the PublishSubject of Events.PageEvent; get() and the static
 * providePageEvents both call module.pageEvents() each time, with nothing cached in this class.
 */
package app.search.di;

import app.entities2.Events;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class PageEventsProvider implements Factory<PublishSubject<Events.PageEvent>> {
  private final SearchBuilder.Module module;

  public PageEventsProvider(SearchBuilder.Module module) {
    this.module = module;
  }

  public static PageEventsProvider create(SearchBuilder.Module module) {
    return new PageEventsProvider(module);
  }

  public static PublishSubject<Events.PageEvent> providePageEvents(SearchBuilder.Module module) {
    // A null from pageEvents() makes checkNotNull throw NullPointerException with this message.
    return Preconditions.checkNotNull(module.pageEvents(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PublishSubject<Events.PageEvent> get() {
    return providePageEvents(module);
  }
}
