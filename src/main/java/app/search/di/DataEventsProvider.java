/*
 * Dagger factory that supplies the PublishSubject of Events.DataEvent; get() forwards to the
 * static provideDataEvents, which reads module.dataEvents() on every call and holds no state
 * beyond the module reference.
 */
package app.search.di;

import app.entities2.Events;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class DataEventsProvider implements Factory<PublishSubject<Events.DataEvent>> {
  private final SearchBuilder.Module module;

  public DataEventsProvider(SearchBuilder.Module module) {
    this.module = module;
  }

  public static DataEventsProvider create(SearchBuilder.Module module) {
    return new DataEventsProvider(module);
  }

  public static PublishSubject<Events.DataEvent> provideDataEvents(SearchBuilder.Module module) {
    // checkNotNull throws NullPointerException with this message when dataEvents() returns null.
    return Preconditions.checkNotNull(module.dataEvents(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PublishSubject<Events.DataEvent> get() {
    return provideDataEvents(module);
  }
}
