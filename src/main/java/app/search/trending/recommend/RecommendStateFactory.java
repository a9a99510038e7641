/*
 * Supplies a TrendingRecommendPresenter from the module's providePresenter on every get. The
 * factory holds only the module, so scoping to one presenter per component comes from
 * RecommendComponent's DoubleCheck wrapper.
 */
package app.search.trending.recommend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A creator of {@link TrendingRecommendPresenter}.
 *
 */
public final class RecommendStateFactory implements Factory<TrendingRecommendPresenter> {
  private final TrendingRecommendBuilder.TrendingRecommendModule module;

  public RecommendStateFactory(TrendingRecommendBuilder.TrendingRecommendModule module) {
    this.module = module;
  }

  @Override
  public TrendingRecommendPresenter get() {
    return provideRecommendState(module);
  }

  public static RecommendStateFactory create(TrendingRecommendBuilder.TrendingRecommendModule module) {
    return new RecommendStateFactory(module);
  }

  /**
   * Null from providePresenter throws NullPointerException rather than reaching the controller.
   */
  public static TrendingRecommendPresenter provideRecommendState(TrendingRecommendBuilder.TrendingRecommendModule instance) {
    return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
