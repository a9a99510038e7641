/*
 * Injects a SearchTrendingPresenter from five separately supplied Providers, one per target: the
 * presenter slot, the activity and action observable set through KnowledgeSearchBaseInjector, and
 * the presenter's own repo and searchInfoBean fields. Each injectMembers call asks every provider
 * again, so whether instances are shared across presenters depends on the providers passed to
 * create(). The static inject helpers are also called directly by SearchTrendingComponent.
 */
package app.knowledge.search.trending.di;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.knowledge.page2.KnowledgeSearchBaseInjector;
import knowledge.search.bean.SearchInfo;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class SearchTrendingPresenter_MembersInjector implements MembersInjector<SearchTrendingPresenter> {
  private final Provider<HistoryPresenter> repoProvider;

  /**
   * Supplies the HostActivity handed to KnowledgeSearchBaseInjector.injectActivity.
   */
  private final Provider<HostActivity> keyboardProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<Object>> eventSubjectProvider;

  /**
   * Feeds the repo field, which is typed SearchHistoryStore.
   */
  private final Provider<SearchHistoryStore> searchInfoProvider;

  private final Provider<SearchInfo> searchInfoBeanProvider;

  public SearchTrendingPresenter_MembersInjector(Provider<HistoryPresenter> repoProvider, Provider<HostActivity> keyboardProvider, Provider<io.reactivex.subjects.PublishSubject<Object>> eventSubjectProvider, Provider<SearchHistoryStore> searchInfoProvider, Provider<SearchInfo> searchInfoBeanProvider) {

    this.repoProvider = repoProvider;
    this.keyboardProvider = keyboardProvider;
    this.eventSubjectProvider = eventSubjectProvider;
    this.searchInfoProvider = searchInfoProvider;
    this.searchInfoBeanProvider = searchInfoBeanProvider;
  }

  public static MembersInjector<SearchTrendingPresenter> create(Provider<HistoryPresenter> repoProvider, Provider<HostActivity> keyboardProvider, Provider<io.reactivex.subjects.PublishSubject<Object>> eventSubjectProvider, Provider<SearchHistoryStore> searchInfoProvider, Provider<SearchInfo> searchInfoBeanProvider) {

    return new SearchTrendingPresenter_MembersInjector(repoProvider, keyboardProvider, eventSubjectProvider, searchInfoProvider, searchInfoBeanProvider);
  }

  /**
   * No null check here; the component checks values before calling, while injectMembers passes
   * whatever the providers return.
   */
  @InjectedFieldSignature("com.lorvodex.top.knowledge.search.trending.KnowledgeSearchTrendingController.repo")
  public static void injectRepo(SearchTrendingPresenter instance, SearchHistoryStore repo) {
    instance.repo = repo;
  }

  @InjectedFieldSignature("com.lorvodex.top.knowledge.search.trending.KnowledgeSearchTrendingController.searchInfoBean")
  public static void injectSearchInfoBean(SearchTrendingPresenter instance, SearchInfo searchInfoBean) {
    instance.searchInfoBean = searchInfoBean;
  }

  @Override
  public void injectMembers(SearchTrendingPresenter instance) {
    // Base class members first, then this controller's own fields.
    PresenterInjector.setPresenter(instance, repoProvider.get());
    KnowledgeSearchBaseInjector.injectActivity(instance, keyboardProvider.get());
    KnowledgeSearchBaseInjector.injectActionObservable(instance, eventSubjectProvider.get());
    injectRepo(instance, searchInfoProvider.get());
    injectSearchInfoBean(instance, searchInfoBeanProvider.get());
  }
}
