/*
 * Supplies a TrendingPresenter by calling the module's provideTrendingPresenter on each get. It
 * caches nothing, so two get calls make two module calls unless the caller wraps it in a scoping
 * provider such as DoubleCheck.
 */
package app.search.trending;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A creator of {@link TrendingPresenter}.
 *
 */
public final class TrendingHeaderFactory implements Factory<TrendingPresenter> {
  private final TrendingBuilder.TrendingModule module;

  public TrendingHeaderFactory(TrendingBuilder.TrendingModule module) {
    this.module = module;
  }

  @Override
  public TrendingPresenter get() {
    return provideTrendingHeader(module);
  }

  public static TrendingHeaderFactory create(TrendingBuilder.TrendingModule module) {
    return new TrendingHeaderFactory(module);
  }

  /**
   * A null presenter from the module becomes a NullPointerException with the shown message.
   */
  public static TrendingPresenter provideTrendingHeader(TrendingBuilder.TrendingModule instance) {
    return Preconditions.checkNotNull(instance.provideTrendingPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
