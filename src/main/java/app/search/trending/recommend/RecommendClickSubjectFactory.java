/*
 * Supplies the PublishSubject of Integer and SearchHint pairs from the module's
 * provideItemClickSubject on each get. It keeps no instance, so RecommendComponent relies on its
 * DoubleCheck wrapper to make the controller and the itemClickSubject accessor see the same
 * subject.
 */
package app.search.trending.recommend;

import app.search.model.SearchHint;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.Pair;

/**
 * A creator of the subject which emits {@code Pair<Integer, SearchHint>} items.
 *
 */
public final class RecommendClickSubjectFactory implements Factory<io.reactivex.subjects.PublishSubject<Pair<Integer, SearchHint>>> {
  private final TrendingRecommendBuilder.TrendingRecommendModule module;

  public RecommendClickSubjectFactory(TrendingRecommendBuilder.TrendingRecommendModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.subjects.PublishSubject<Pair<Integer, SearchHint>> get() {
    return provideItemClickSubject(module);
  }

  public static RecommendClickSubjectFactory create(TrendingRecommendBuilder.TrendingRecommendModule module) {
    return new RecommendClickSubjectFactory(module);
  }

  /**
   * A null subject throws NullPointerException rather than handing callers nothing to subscribe
   * to.
   */
  public static io.reactivex.subjects.PublishSubject<Pair<Integer, SearchHint>> provideItemClickSubject(
      TrendingRecommendBuilder.TrendingRecommendModule instance) {
    return Preconditions.checkNotNull(instance.provideItemClickSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
