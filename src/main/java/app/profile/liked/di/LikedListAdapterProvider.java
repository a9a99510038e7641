package app.profile.liked.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the list adapter from the module's adapter(), throwing NullPointerException if it
 * returns null.
 */
public final class LikedListAdapterProvider implements Factory<l.h.a.h_2> {
  private final PageBuilder.PageModule module;

  public LikedListAdapterProvider(PageBuilder.PageModule module) {
    this.module = module;
  }

  public static LikedListAdapterProvider create(PageBuilder.PageModule module) {
    return new LikedListAdapterProvider(module);
  }

  public static l.h.a.h_2 provideAdapter(PageBuilder.PageModule instance) {
    return Preconditions.checkNotNull(instance.adapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public l.h.a.h_2 get() {
    return provideAdapter(module);
  }
}
