/*
 * Injects a SearchFragment from four caller-supplied providers. injectMembers takes one value from
 * each on every call and sets presenter, activity, action observable and keyboard subject in that
 * order. The static injectShowKeyboardOrNot is shared with SearchBarComponent, which passes the
 * subject from its dependency rather than from a provider.
 */
package app.search.searchbar;

import app.base.HostActivity;
import app.search.inject.SearchBaseMembersInjector;
import app.core.controller.PresenterInjector;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Named;
import javax.inject.Provider;

public final class SearchBarMembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<SearchPresenter> searchBarProvider;

  private final Provider<HostActivity> loggerProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<Object>> subjectProvider;

  /**
   * Yields the Subject of Boolean values that is written to the fragment's
   * showKeyboardOrNotSubject field.
   */
  private final Provider<io.reactivex.subjects.Subject<Boolean>> keyboardSubjectProvider;

  public SearchBarMembersInjector(Provider<SearchPresenter> searchBarProvider,
      Provider<HostActivity> loggerProvider, Provider<io.reactivex.subjects.PublishSubject<Object>> subjectProvider,
      Provider<io.reactivex.subjects.Subject<Boolean>> keyboardSubjectProvider) {
    this.searchBarProvider = searchBarProvider;
    this.loggerProvider = loggerProvider;
    this.subjectProvider = subjectProvider;
    this.keyboardSubjectProvider = keyboardSubjectProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<SearchPresenter> searchBarProvider, Provider<HostActivity> loggerProvider,
      Provider<io.reactivex.subjects.PublishSubject<Object>> subjectProvider,
      Provider<io.reactivex.subjects.Subject<Boolean>> keyboardSubjectProvider) {
    return new SearchBarMembersInjector(searchBarProvider, loggerProvider, subjectProvider, keyboardSubjectProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // Nothing is cached here, so two calls share a presenter or subject only if the supplied
    // providers return the same object.
    PresenterInjector.setPresenter(instance, searchBarProvider.get());
    SearchBaseMembersInjector.setActivity(instance, loggerProvider.get());
    SearchBaseMembersInjector.setActionObservable(instance, subjectProvider.get());
    injectShowKeyboardOrNot(instance, keyboardSubjectProvider.get());
  }

  /**
   * Carries the field's Named qualifier; the body only assigns the field, storing null without a
   * check.
   */
  @InjectedFieldSignature("com.telnono.search.searchbar.SearchFragment.showKeyboardOrNotSubject")
  @Named("show_keyboard_or_not")
  public static void injectShowKeyboardOrNot(SearchFragment instance,
      io.reactivex.subjects.Subject<Boolean> showKeyboardOrNotSubject) {
    instance.showKeyboardOrNotSubject = showKeyboardOrNotSubject;
  }
}
