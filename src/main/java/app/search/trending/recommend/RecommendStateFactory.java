package app.search.trending.recommend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A creator of {@link RecommendState}.
 *
 */
public final class RecommendStateFactory implements Factory<RecommendState> {
  private final TrendingRecommendBuilder.TrendingRecommendModule module;

  public RecommendStateFactory(TrendingRecommendBuilder.TrendingRecommendModule module) {
    this.module = module;
  }

  @Override
  public RecommendState get() {
    return provideRecommendState(module);
  }

  public static RecommendStateFactory create(TrendingRecommendBuilder.TrendingRecommendModule module) {
    return new RecommendStateFactory(module);
  }

  /**
   * A null from providePresenter throws NullPointerException rather than reaching the controller.
   */
  public static RecommendState provideRecommendState(TrendingRecommendBuilder.TrendingRecommendModule instance) {
    return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
