package app.knowledge.page2;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import m.MembersInjector;
import m.m.InjectedFieldSignature;
import q.b.Named;

/**
 * Injects SearchInteractor: base fields through KnowledgeSearchBaseInjector's setters plus the
 * keyboard subject.
 */
public final class KnowledgeSearchControllerInjector implements MembersInjector<SearchInteractor> {
  private final q.b.Provider<SearchBackgroundPresenter> searchPresenterProvider;

  private final q.b.Provider<HostActivity> activityProvider;

  private final q.b.Provider<p.a.g1.e<Object>> actionObservableProvider;

  private final q.b.Provider<p.a.g1.i_2<Boolean>> keyboardSubjectProvider;

  public KnowledgeSearchControllerInjector(
      q.b.Provider<SearchBackgroundPresenter> searchPresenterProvider,
      q.b.Provider<HostActivity> activityProvider,
      q.b.Provider<p.a.g1.e<Object>> actionObservableProvider,
      q.b.Provider<p.a.g1.i_2<Boolean>> keyboardSubjectProvider) {
    this.searchPresenterProvider = searchPresenterProvider;
    this.activityProvider = activityProvider;
    this.actionObservableProvider = actionObservableProvider;
    this.keyboardSubjectProvider = keyboardSubjectProvider;
  }

  @Override
  public void injectMembers(SearchInteractor instance) {
    // Same order as DaggerSearchComponent.injectController, so both paths leave the controller in
    // the same state.
    PresenterInjector.setPresenter(instance, searchPresenterProvider.get());
    KnowledgeSearchBaseInjector.injectActivity(instance, activityProvider.get());
    KnowledgeSearchBaseInjector.injectActionObservable(instance, actionObservableProvider.get());
    injectKeyboardSubject(instance, keyboardSubjectProvider.get());
  }

  public static MembersInjector<SearchInteractor> create(
      q.b.Provider<SearchBackgroundPresenter> searchPresenterProvider,
      q.b.Provider<HostActivity> activityProvider,
      q.b.Provider<p.a.g1.e<Object>> actionObservableProvider,
      q.b.Provider<p.a.g1.i_2<Boolean>> keyboardSubjectProvider) {
    return new KnowledgeSearchControllerInjector(searchPresenterProvider, activityProvider, actionObservableProvider, keyboardSubjectProvider);
  }

  /**
   * The qualifier marks which Boolean subject goes here; it must match the name the providing
   * binding uses.
   */
  @Named("show_keyboard_or_not")
  @InjectedFieldSignature("com.lorvodex.top.knowledge.search.KnowledgeSearchController.showKeyboardOrNotSubject")
  public static void injectKeyboardSubject(SearchInteractor instance,
      p.a.g1.i_2<Boolean> keyboardSubject) {
    // Stored value is the subject instance itself, so the controller and the component's getter
    // share it.
    instance.showKeyboardOrNotSubject = keyboardSubject;
  }
}
