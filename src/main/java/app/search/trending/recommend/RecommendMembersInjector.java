/*
 * Injects a TrendingRecommendController from six caller-supplied providers. injectMembers takes
 * one value from each provider per call and writes presenter, activity, action observable,
 * adapter, repo and item click subject in that order. The three static field setters are also
 * called directly by RecommendComponent, so both injection paths assign these fields the same way.
 * Whether two injections share an adapter or subject depends on the providers the caller passes,
 * since this class caches nothing.
 */
package app.search.trending.recommend;

import app.base.HostActivity;
import app.search.inject.SearchBaseMembersInjector;
import app.search.model.SearchHint;
import app.core.controller.PresenterInjector;
import com.drakeet.multitype.MultiTypeAdapter;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import kotlin.Pair;

public final class RecommendMembersInjector implements MembersInjector<TrendingRecommendController> {
  private final Provider<TrendingRecommendPresenter> recommendProvider;

  /**
   * Supplies the HostActivity handed to SearchBaseMembersInjector.setActivity.
   */
  private final Provider<HostActivity> loggerProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<Object>> subjectProvider;

  private final Provider<MultiTypeAdapter> adapterProvider;

  private final Provider<RecommendRepository> repoProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<Pair<Integer, SearchHint>>> clickSubjectProvider;

  public RecommendMembersInjector(Provider<TrendingRecommendPresenter> recommendProvider,
      Provider<HostActivity> loggerProvider, Provider<io.reactivex.subjects.PublishSubject<Object>> subjectProvider,
      Provider<MultiTypeAdapter> adapterProvider, Provider<RecommendRepository> repoProvider,
      Provider<io.reactivex.subjects.PublishSubject<Pair<Integer, SearchHint>>> clickSubjectProvider) {
    this.recommendProvider = recommendProvider;
    this.loggerProvider = loggerProvider;
    this.subjectProvider = subjectProvider;
    this.adapterProvider = adapterProvider;
    this.repoProvider = repoProvider;
    this.clickSubjectProvider = clickSubjectProvider;
  }

  public static MembersInjector<TrendingRecommendController> create(
      Provider<TrendingRecommendPresenter> recommendProvider, Provider<HostActivity> loggerProvider,
      Provider<io.reactivex.subjects.PublishSubject<Object>> subjectProvider, Provider<MultiTypeAdapter> adapterProvider,
      Provider<RecommendRepository> repoProvider,
      Provider<io.reactivex.subjects.PublishSubject<Pair<Integer, SearchHint>>> clickSubjectProvider) {
    return new RecommendMembersInjector(recommendProvider, loggerProvider, subjectProvider, adapterProvider, repoProvider, clickSubjectProvider);
  }

  @Override
  public void injectMembers(TrendingRecommendController instance) {
    // Fields are set one at a time. If any provider throws, the earlier fields stay set and the
    // later ones keep their prior values.
    PresenterInjector.setPresenter(instance, recommendProvider.get());
    SearchBaseMembersInjector.setActivity(instance, loggerProvider.get());
    SearchBaseMembersInjector.setActionObservable(instance, subjectProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectRepo(instance, repoProvider.get());
    injectItemClickSubject(instance, clickSubjectProvider.get());
  }

  /**
   * Plain field assignment with no null check; the adapter field must be reachable from this
   * package.
   */
  @InjectedFieldSignature("com.telnono.search.trending.recommend.TrendingRecommendController.adapter")
  public static void injectAdapter(TrendingRecommendController instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.telnono.search.trending.recommend.TrendingRecommendController.repo")
  public static void injectRepo(TrendingRecommendController instance, RecommendRepository repo) {
    instance.repo = repo;
  }

  /**
   * For the controller and an outside subscriber to share emissions, the caller must pass a
   * provider that returns the same subject each time, as RecommendComponent's DoubleCheck provider
   * does.
   */
  @InjectedFieldSignature("com.telnono.search.trending.recommend.TrendingRecommendController.itemClickSubject")
  public static void injectItemClickSubject(TrendingRecommendController instance,
      io.reactivex.subjects.PublishSubject<Pair<Integer, SearchHint>> itemClickSubject) {
    instance.itemClickSubject = itemClickSubject;
  }
}
