/*
 * Supplies the observable returned by the module's events() method, typed as triples of an
 * Integer-returning function, a User2 and an Object. Each get() calls events() again, with no
 * caching in this factory; DaggerSearchUserItemComponent adds that through DoubleCheck.
 */
package app.search.result.user.item;

import app.entities2.User2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import kotlin.Triple;

public final class ProvideActivityFactory implements Factory<Observable<Triple<kotlin.jvm.functions.Function0<Integer>,User2,Object>>> {
  private final SearchUserItemHolder.SearchUserItemModule module;

  public ProvideActivityFactory(SearchUserItemHolder.SearchUserItemModule module) {
    this.module = module;
  }

  public static ProvideActivityFactory create(SearchUserItemHolder.SearchUserItemModule module) {
    return new ProvideActivityFactory(module);
  }

  public static Observable<Triple<kotlin.jvm.functions.Function0<Integer>,User2,Object>> provideActivity(
      SearchUserItemHolder.SearchUserItemModule instance) {
    // A null observable throws NullPointerException with this message rather than being handed on.
    return Preconditions.checkNotNull(instance.events(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Observable<Triple<kotlin.jvm.functions.Function0<Integer>, User2, Object>> get() {
    return provideActivity(module);
  }
}
