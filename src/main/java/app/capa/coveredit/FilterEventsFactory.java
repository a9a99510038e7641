package app.capa.coveredit;

import app.capa.coveredit.AppProtos.AppComponent;
import app.caption.model.FilterEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Supplies the parent's FilterEvent BehaviorSubject, which replays the latest filter to each new
 * subscriber.
 */
public final class FilterEventsFactory implements Factory<BehaviorSubject<FilterEvent>> {
  private final AppComponent module;

  public FilterEventsFactory(AppComponent module) {
    this.module = module;
  }

  @Override
  public BehaviorSubject<FilterEvent> get() {
    return provideFilterEvents(module);
  }

  public static BehaviorSubject<FilterEvent> provideFilterEvents(AppComponent instance) {
    // Null from the parent is rejected immediately rather than surfacing later on subscribe.
    return Preconditions.checkNotNull(instance.filterEvents(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FilterEventsFactory create(AppComponent module) {
    return new FilterEventsFactory(module);
  }
}
