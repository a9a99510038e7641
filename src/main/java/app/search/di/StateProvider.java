/*
 * Dagger factory whose get() forwards to the static provideState; that method calls
 * module.pairEvents() on every request and keeps nothing between calls, so whether subscribers
 * share one subject depends only on the module. create() just wraps the constructor around the
 * given module.
 */
package app.search.di;

import app.entities2.Events;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.Pair;
import io.reactivex.subjects.PublishSubject;

/**
 * Factory for the stream pairing a search result type with an androidx.lifecycle.Lifecycle.Event value, taken from
 * module.pairEvents().
 */
public final class StateProvider implements Factory<PublishSubject<Pair<Events.SearchResultType, androidx.lifecycle.Lifecycle.Event>>> {
  private final SearchBuilder.Module module;

  public StateProvider(SearchBuilder.Module module) {
    this.module = module;
  }

  public static StateProvider create(SearchBuilder.Module module) {
    return new StateProvider(module);
  }

  /**
   * Each item on the returned subject is a kotlin Pair whose first is the Events.SearchResultType
   * and whose second is the Lifecycle.Event, for example a Pair of NOTE and ON_RESUME.
   */
  public static PublishSubject<Pair<Events.SearchResultType, androidx.lifecycle.Lifecycle.Event>> provideState(SearchBuilder.Module module) {
    // checkNotNull throws NullPointerException with this message when pairEvents() returns null.
    return Preconditions.checkNotNull(module.pairEvents(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PublishSubject<Pair<Events.SearchResultType, androidx.lifecycle.Lifecycle.Event>> get() {
    return provideState(module);
  }
}
