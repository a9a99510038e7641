package app.search.di;

import app.entities2.Events;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.Pair;
import p.a.g1.e;

/**
 * Factory for the stream pairing a search result type with an h.u.j_2.a value, taken from
 * module.pairEvents().
 */
public final class StateProvider implements Factory<e<Pair<Events.SearchResultType, h.u.j_2.a>>> {
  private final SearchBuilder.Module module;

  public StateProvider(SearchBuilder.Module module) {
    this.module = module;
  }

  public static StateProvider create(SearchBuilder.Module module) {
    return new StateProvider(module);
  }

  public static e<Pair<Events.SearchResultType, h.u.j_2.a>> provideState(SearchBuilder.Module module) {
    // A null from pairEvents() throws NullPointerException because the binding is declared
    // non-nullable.
    return Preconditions.checkNotNull(module.pairEvents(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public e<Pair<Events.SearchResultType, h.u.j_2.a>> get() {
    return provideState(module);
  }
}
