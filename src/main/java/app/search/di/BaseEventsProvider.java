package app.search.di;

import app.entities2.Events;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import p.a.g1.e;

/**
 * Dagger factory that hands out the module's base event stream; get() calls the module each time
 * rather than caching the result.
 */
public final class BaseEventsProvider implements Factory<e<Events.BaseEvent>> {
  private final SearchBuilder.Module module;

  public BaseEventsProvider(SearchBuilder.Module module) {
    this.module = module;
  }

  public static e<Events.BaseEvent> provideBaseEvents(SearchBuilder.Module module) {
    // A null from the module fails here with NullPointerException instead of reaching injected
    // code.
    return Preconditions.checkNotNull(module.baseEvents(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BaseEventsProvider create(SearchBuilder.Module module) {
    return new BaseEventsProvider(module);
  }

  @Override
  public e<Events.BaseEvent> get() {
    return provideBaseEvents(module);
  }
}
