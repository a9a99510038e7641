/*
 * Injects a SearchHistoryInteractor from four providers supplied by the caller. injectMembers
 * pulls one value from each provider on every call and writes presenter, activity, action
 * observable and repo in that order. Its static injectRepo is also called directly by
 * HistoryComponent, so both paths set the repo field the same way.
 */
package app.search.history;

import app.base.HostActivity;
import app.search.inject.SearchBaseMembersInjector;
import app.core.controller.PresenterInjector;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class HistoryMembersInjector implements MembersInjector<SearchHistoryInteractor> {
  private final Provider<SearchHistoryPresenter> historyProvider;

  private final Provider<HostActivity> loggerProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<Object>> subjectProvider;

  private final Provider<SearchHistoryRepository> historyViewProvider;

  public HistoryMembersInjector(Provider<SearchHistoryPresenter> historyProvider,
      Provider<HostActivity> loggerProvider, Provider<io.reactivex.subjects.PublishSubject<Object>> subjectProvider,
      Provider<SearchHistoryRepository> historyViewProvider) {
    this.historyProvider = historyProvider;
    this.loggerProvider = loggerProvider;
    this.subjectProvider = subjectProvider;
    this.historyViewProvider = historyViewProvider;
  }

  public static MembersInjector<SearchHistoryInteractor> create(
      Provider<SearchHistoryPresenter> historyProvider, Provider<HostActivity> loggerProvider,
      Provider<io.reactivex.subjects.PublishSubject<Object>> subjectProvider,
      Provider<SearchHistoryRepository> historyViewProvider) {
    return new HistoryMembersInjector(historyProvider, loggerProvider, subjectProvider, historyViewProvider);
  }

  @Override
  public void injectMembers(SearchHistoryInteractor instance) {
    // Calls get on every provider each time and keeps no cache, so whether repeated injections
    // share instances depends on the providers passed in.
    PresenterInjector.setPresenter(instance, historyProvider.get());
    SearchBaseMembersInjector.setActivity(instance, loggerProvider.get());
    SearchBaseMembersInjector.setActionObservable(instance, subjectProvider.get());
    injectRepo(instance, historyViewProvider.get());
  }

  /**
   * Assigns the field directly, so repo must stay reachable from this package; null is stored as
   * given, without a check.
   */
  @InjectedFieldSignature("com.telnono.search.trending.history.SearchHistoryInteractor.repo")
  public static void injectRepo(SearchHistoryInteractor instance,
      SearchHistoryRepository repo) {
    instance.repo = repo;
  }
}
