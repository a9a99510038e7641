/*
 * Factory for the UsefulPresenter: get calls the UsefulModule's presenter method and throws a
 * NullPointerException with a fixed message on null. UsefulComponent wraps it in DoubleCheck, so
 * each component makes one presenter.
 */
package app.knowledge.useful;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UsefulUiProvider implements Factory<UsefulPresenter> {
  private final TabViewBuilder.UsefulModule module;

  public UsefulUiProvider(TabViewBuilder.UsefulModule module) {
    this.module = module;
  }

  @Override
  public UsefulPresenter get() {
    return provideController(module);
  }

  public static UsefulUiProvider create(TabViewBuilder.UsefulModule module) {
    return new UsefulUiProvider(module);
  }

  public static UsefulPresenter provideController(TabViewBuilder.UsefulModule module) {
    return Preconditions.checkNotNull(module.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
