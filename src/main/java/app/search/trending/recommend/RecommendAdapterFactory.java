package app.search.trending.recommend;

import com.widget.adapter.AlbumAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A creator of {@link AlbumAdapter}.
 *
 */
public final class RecommendAdapterFactory implements Factory<AlbumAdapter> {
  private final TrendingRecommendBuilder.TrendingRecommendModule module;

  public RecommendAdapterFactory(TrendingRecommendBuilder.TrendingRecommendModule module) {
    this.module = module;
  }

  @Override
  public AlbumAdapter get() {
    return provideRecommendAdapter(module);
  }

  public static RecommendAdapterFactory create(TrendingRecommendBuilder.TrendingRecommendModule module) {
    return new RecommendAdapterFactory(module);
  }

  /**
   * Rejects a null adapter from the module with NullPointerException.
   */
  public static AlbumAdapter provideRecommendAdapter(TrendingRecommendBuilder.TrendingRecommendModule instance) {
    return Preconditions.checkNotNull(instance.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
