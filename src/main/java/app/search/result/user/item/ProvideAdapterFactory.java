/*
 * Returns the module's MultiTypeAdapter on every get() by calling adapter() anew.
 * DaggerSearchUserItemComponent wraps this factory in DoubleCheck, so the adapter is fetched once
 * per component.
 */
package app.search.result.user.item;

import com.drakeet.multitype.MultiTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAdapterFactory implements Factory<MultiTypeAdapter> {
  private final SearchUserItemHolder.SearchUserItemModule module;

  public ProvideAdapterFactory(SearchUserItemHolder.SearchUserItemModule module) {
    this.module = module;
  }

  public static ProvideAdapterFactory create(SearchUserItemHolder.SearchUserItemModule module) {
    return new ProvideAdapterFactory(module);
  }

  public static MultiTypeAdapter provideAdapter(SearchUserItemHolder.SearchUserItemModule instance) {
    // A null from adapter() fails fast with NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.adapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MultiTypeAdapter get() {
    return provideAdapter(module);
  }
}
