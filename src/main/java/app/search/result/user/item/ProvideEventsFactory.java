/*
 * Supplies the module's counts() observable of LifecycleEvent and Integer pairs.
 * DaggerSearchUserItemComponent passes it to
 * RvItemControllerMembersInjector.injectLifecycleObservable.
 */
package app.search.result.user.item;

import app.recyclerview.inject.LifecycleEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import kotlin.Pair;

public final class ProvideEventsFactory implements Factory<Observable<Pair<LifecycleEvent,Integer>>> {
  private final SearchUserItemHolder.SearchUserItemModule module;

  public ProvideEventsFactory(SearchUserItemHolder.SearchUserItemModule module) {
    this.module = module;
  }

  public static ProvideEventsFactory create(SearchUserItemHolder.SearchUserItemModule module) {
    return new ProvideEventsFactory(module);
  }

  public static Observable<Pair<LifecycleEvent,Integer>> provideEvents(SearchUserItemHolder.SearchUserItemModule instance) {
    // Calls counts() on every invocation; a null result throws NullPointerException with this
    // message instead of being returned.
    return Preconditions.checkNotNull(instance.counts(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Observable<Pair<LifecycleEvent, Integer>> get() {
    return provideEvents(module);
  }
}
