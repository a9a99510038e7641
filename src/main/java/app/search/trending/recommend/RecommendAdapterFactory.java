/*
 * Supplies the MultiTypeAdapter for the recommend controller by calling the module's
 * provideAdapter on each get. The factory has no cache, and RecommendComponent wraps it in
 * DoubleCheck so one adapter serves every controller that component injects.
 */
package app.search.trending.recommend;

import com.drakeet.multitype.MultiTypeAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A creator of {@link MultiTypeAdapter}.
 *
 */
public final class RecommendAdapterFactory implements Factory<MultiTypeAdapter> {
  private final TrendingRecommendBuilder.TrendingRecommendModule module;

  public RecommendAdapterFactory(TrendingRecommendBuilder.TrendingRecommendModule module) {
    this.module = module;
  }

  @Override
  public MultiTypeAdapter get() {
    return provideRecommendAdapter(module);
  }

  public static RecommendAdapterFactory create(TrendingRecommendBuilder.TrendingRecommendModule module) {
    return new RecommendAdapterFactory(module);
  }

  /**
   * A null adapter throws NullPointerException with the shown message.
   */
  public static MultiTypeAdapter provideRecommendAdapter(TrendingRecommendBuilder.TrendingRecommendModule instance) {
    return Preconditions.checkNotNull(instance.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
