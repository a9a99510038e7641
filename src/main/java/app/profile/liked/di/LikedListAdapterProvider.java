/*
 * Supplies the liked-list page's MultiTypeAdapter from a PageModule as a Dagger Factory. get()
 * forwards to the static provideAdapter, which calls the module's adapter() and throws
 * NullPointerException if it returns null. LikedListComponent wraps create(module) in DoubleCheck,
 * so adapter() runs at most once per component.
 */
package app.profile.liked.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LikedListAdapterProvider implements Factory<com.drakeet.multitype.MultiTypeAdapter> {
  private final PageBuilder.PageModule module;

  public LikedListAdapterProvider(PageBuilder.PageModule module) {
    this.module = module;
  }

  public static LikedListAdapterProvider create(PageBuilder.PageModule module) {
    return new LikedListAdapterProvider(module);
  }

  public static com.drakeet.multitype.MultiTypeAdapter provideAdapter(PageBuilder.PageModule instance) {
    return Preconditions.checkNotNull(instance.adapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public com.drakeet.multitype.MultiTypeAdapter get() {
    return provideAdapter(module);
  }
}
