/*
 * Dagger factory for the IndexState, taken from the module's provideRouter. IndexComponent
 * memoizes it and passes it to PresenterInjector.setPresenter when injecting IndexPresenter.
 */
package app.index;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewFactory implements Factory<IndexState> {
  private final IndexBuilder.IndexModule module;

  public ViewFactory(IndexBuilder.IndexModule module) {
    this.module = module;
  }

  public static ViewFactory create(IndexBuilder.IndexModule module) {
    return new ViewFactory(module);
  }

  /**
   * A null from provideRouter throws NullPointerException here.
   */
  public static IndexState provideView(IndexBuilder.IndexModule instance) {
    return Preconditions.checkNotNull(instance.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IndexState get() {
    return provideView(module);
  }
}
