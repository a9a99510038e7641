/*
 * Supplies the liked-list page's PageLinker from a PageModule. get() forwards to provideFirst,
 * which calls linker() and throws NullPointerException on null. LikedListComponent wraps it in
 * DoubleCheck and injects the result as the controller's presenter.
 */
package app.profile.liked.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LikedListFirstProvider implements Factory<PageLinker> {
  private final PageBuilder.PageModule module;

  public LikedListFirstProvider(PageBuilder.PageModule module) {
    this.module = module;
  }

  public static LikedListFirstProvider create(PageBuilder.PageModule module) {
    return new LikedListFirstProvider(module);
  }

  public static PageLinker provideFirst(PageBuilder.PageModule instance) {
    return Preconditions.checkNotNull(instance.linker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PageLinker get() {
    return provideFirst(module);
  }
}
