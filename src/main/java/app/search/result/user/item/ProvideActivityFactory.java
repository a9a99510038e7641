package app.search.result.user.item;

import app.entities2.User2;

import m.m.Factory;
import m.m.Preconditions;

import p.a.b0_2;

import s.Triple;

/**
 * Despite its name this factory returns the module's events() stream of triples, used as the
 * update-date observable, not an activity.
 */
public final class ProvideActivityFactory implements Factory<b0_2<Triple<s.t2.t.a<Integer>,User2,Object>>> {
  private final SearchUserItemHolder.SearchUserItemModule module;

  public ProvideActivityFactory(SearchUserItemHolder.SearchUserItemModule module) {
    this.module = module;
  }

  public static ProvideActivityFactory create(SearchUserItemHolder.SearchUserItemModule module) {
    return new ProvideActivityFactory(module);
  }

  /**
   * A null stream from the module throws NullPointerException.
   */
  public static b0_2<Triple<s.t2.t.a<Integer>,User2,Object>> provideActivity(
      SearchUserItemHolder.SearchUserItemModule instance) {
    return Preconditions.checkNotNull(instance.events(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public b0_2<Triple<s.t2.t.a<Integer>, User2, Object>> get() {
    return provideActivity(module);
  }
}
