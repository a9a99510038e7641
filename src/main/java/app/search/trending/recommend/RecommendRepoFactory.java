/*
 * Supplies a RecommendRepository by calling the module's provideRepo on each get, without caching;
 * RecommendComponent wraps it in DoubleCheck so one repository per component is reused.
 */
package app.search.trending.recommend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A creator of {@link RecommendRepository}.
 *
 */
public final class RecommendRepoFactory implements Factory<RecommendRepository> {
  private final TrendingRecommendBuilder.TrendingRecommendModule module;

  public RecommendRepoFactory(TrendingRecommendBuilder.TrendingRecommendModule module) {
    this.module = module;
  }

  @Override
  public RecommendRepository get() {
    return provideRecommendRepo(module);
  }

  public static RecommendRepoFactory create(TrendingRecommendBuilder.TrendingRecommendModule module) {
    return new RecommendRepoFactory(module);
  }

  /**
   * A null repository becomes a NullPointerException with the shown message.
   */
  public static RecommendRepository provideRecommendRepo(TrendingRecommendBuilder.TrendingRecommendModule instance) {
    return Preconditions.checkNotNull(instance.provideRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
