package app.search.result.user.item;

import l.h.a.h_2;

import m.m.Factory;
import m.m.Preconditions;

/**
 * Factory for the item adapter from the module; each get() calls adapter() again unless the caller
 * wraps it in DoubleCheck.
 */
public final class ProvideAdapterFactory implements Factory<h_2> {
  private final SearchUserItemHolder.SearchUserItemModule module;

  public ProvideAdapterFactory(SearchUserItemHolder.SearchUserItemModule module) {
    this.module = module;
  }

  public static ProvideAdapterFactory create(SearchUserItemHolder.SearchUserItemModule module) {
    return new ProvideAdapterFactory(module);
  }

  /**
   * A null adapter from the module throws NullPointerException.
   */
  public static h_2 provideAdapter(SearchUserItemHolder.SearchUserItemModule instance) {
    return Preconditions.checkNotNull(instance.adapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public h_2 get() {
    return provideAdapter(module);
  }
}
