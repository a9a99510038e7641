/*
 * Supplies a TrendingInteractor from the module's provideTrendingInteractor on every get,
 * uncached; TrendingComponent wraps it in DoubleCheck so the interactor is created once per
 * component.
 */
package app.search.trending;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A creator of {@link TrendingInteractor}.
 *
 */
public final class TrendingStateFactory implements Factory<TrendingInteractor> {
  private final TrendingBuilder.TrendingModule module;

  public TrendingStateFactory(TrendingBuilder.TrendingModule module) {
    this.module = module;
  }

  @Override
  public TrendingInteractor get() {
    return provideTrendingState(module);
  }

  public static TrendingStateFactory create(TrendingBuilder.TrendingModule module) {
    return new TrendingStateFactory(module);
  }

  /**
   * Null from the module throws NullPointerException instead of being returned.
   */
  public static TrendingInteractor provideTrendingState(TrendingBuilder.TrendingModule instance) {
    return Preconditions.checkNotNull(instance.provideTrendingInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
