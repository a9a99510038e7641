/*
 * Fills a SearchInteractor. It performs the same presenter, activity and action-subject steps as
 * the base injector, reusing that class's static setters, which accept the interactor because it
 * is an ActionPage. It then adds the keyboard subject. Each injectMembers call reads every
 * provider exactly once. DaggerSearchComponent performs the same four steps straight from its
 * cached providers instead of building this class.
 */
package app.knowledge.page2;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Named;

public final class KnowledgeSearchControllerInjector implements MembersInjector<SearchInteractor> {
  private final javax.inject.Provider<SearchBackgroundPresenter> searchPresenterProvider;

  private final javax.inject.Provider<HostActivity> activityProvider;

  private final javax.inject.Provider<io.reactivex.subjects.PublishSubject<Object>> actionObservableProvider;

  private final javax.inject.Provider<io.reactivex.subjects.Subject<Boolean>> keyboardSubjectProvider;

  public KnowledgeSearchControllerInjector(
      javax.inject.Provider<SearchBackgroundPresenter> searchPresenterProvider,
      javax.inject.Provider<HostActivity> activityProvider,
      javax.inject.Provider<io.reactivex.subjects.PublishSubject<Object>> actionObservableProvider,
      javax.inject.Provider<io.reactivex.subjects.Subject<Boolean>> keyboardSubjectProvider) {
    this.searchPresenterProvider = searchPresenterProvider;
    this.activityProvider = activityProvider;
    this.actionObservableProvider = actionObservableProvider;
    this.keyboardSubjectProvider = keyboardSubjectProvider;
  }

  @Override
  public void injectMembers(SearchInteractor instance) {
    // Base-page fields go first, then the interactor's own keyboard field, matching the order in
    // DaggerSearchComponent.injectController.
    PresenterInjector.setPresenter(instance, searchPresenterProvider.get());
    KnowledgeSearchBaseInjector.injectActivity(instance, activityProvider.get());
    KnowledgeSearchBaseInjector.injectActionObservable(instance, actionObservableProvider.get());
    injectKeyboardSubject(instance, keyboardSubjectProvider.get());
  }

  public static MembersInjector<SearchInteractor> create(
      javax.inject.Provider<SearchBackgroundPresenter> searchPresenterProvider,
      javax.inject.Provider<HostActivity> activityProvider,
      javax.inject.Provider<io.reactivex.subjects.PublishSubject<Object>> actionObservableProvider,
      javax.inject.Provider<io.reactivex.subjects.Subject<Boolean>> keyboardSubjectProvider) {
    return new KnowledgeSearchControllerInjector(searchPresenterProvider, activityProvider, actionObservableProvider, keyboardSubjectProvider);
  }

  /**
   * The Named qualifier ties this setter to the show_keyboard_or_not binding, keeping it apart
   * from any other Boolean subject in the graph; the value is written straight into the field.
   */
  @Named("show_keyboard_or_not")
  @InjectedFieldSignature("com.lorvodex.top.knowledge.search.KnowledgeSearchController.showKeyboardOrNotSubject")
  public static void injectKeyboardSubject(SearchInteractor instance,
      io.reactivex.subjects.Subject<Boolean> keyboardSubject) {
    instance.showKeyboardOrNotSubject = keyboardSubject;
  }
}
