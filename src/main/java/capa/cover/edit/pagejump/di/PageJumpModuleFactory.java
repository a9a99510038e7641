/*
 * Adapts a PageJumpModule into a Factory of PageJumpPresenter. get() delegates to
 * providePresenter, which calls the module's presenter() on each call and throws
 * NullPointerException on a null result. PageJumpComponentImpl adds caching by wrapping it in
 * DoubleCheck.
 */
package capa.cover.edit.pagejump.di;

import capa.cover.edit.pagejump.di.PageJumpBuilder.PageJumpModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageJumpModuleFactory implements Factory<PageJumpPresenter> {
  private final PageJumpModule module;

  public PageJumpModuleFactory(PageJumpModule module) {
    this.module = module;
  }

  @Override public PageJumpPresenter get() {
    return providePresenter(module);
  }

  public static PageJumpModuleFactory create(PageJumpModule module) {
    return new PageJumpModuleFactory(module);
  }

  public static PageJumpPresenter providePresenter(
      PageJumpModule instance) {
    return Preconditions.checkNotNull(
        instance.presenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
