/*
 * Injects a SearchController in two layers. First the presenter is set through PresenterInjector,
 * and the two fields shared with the search base (host activity and Object action subject) through
 * SearchBaseMembersInjector's static setters. Then this class's own setters set the adapter, the
 * SuggestionLoader and the clicks subject. injectMembers reads one value from each of the six
 * providers per call. SearchComponentImpl does not create an instance of this class; it calls the
 * static setters directly with its own cached providers, so the setters are what both paths share.
 */
package app.search.autocomplete.inject;

import com.drakeet.multitype.MultiTypeAdapter;
import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.search.inject.SearchBaseMembersInjector;
import app.search.model.AutoCompleteItem;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

import kotlin.Pair;

public final class SearchAutoCompleteMembersInjector implements MembersInjector<SearchController> {
  /**
   * Supplies the SearchListPresenter that injectMembers hands to PresenterInjector.
   */
  private final Provider<SearchListPresenter> injectSearchBase;

  private final Provider<HostActivity> activity;

  private final Provider<io.reactivex.subjects.PublishSubject<Object>> actionObservable;

  private final Provider<MultiTypeAdapter> adapter;

  private final Provider<SuggestionLoader> repo;

  private final Provider<io.reactivex.subjects.PublishSubject<Pair<Integer, AutoCompleteItem>>> autoCompleteItemClicksSubject;

  public SearchAutoCompleteMembersInjector(Provider<SearchListPresenter> injectSearchBase, Provider<HostActivity> activity, Provider<io.reactivex.subjects.PublishSubject<Object>> actionObservable, Provider<MultiTypeAdapter> adapter, Provider<SuggestionLoader> repo, Provider<io.reactivex.subjects.PublishSubject<Pair<Integer, AutoCompleteItem>>> autoCompleteItemClicksSubject) {
    this.injectSearchBase = injectSearchBase;
    this.activity = activity;
    this.actionObservable = actionObservable;
    this.adapter = adapter;
    this.repo = repo;
    this.autoCompleteItemClicksSubject = autoCompleteItemClicksSubject;
  }

  public static MembersInjector<SearchController> create(Provider<SearchListPresenter> injectSearchBase, Provider<HostActivity> activity, Provider<io.reactivex.subjects.PublishSubject<Object>> actionObservable, Provider<MultiTypeAdapter> adapter, Provider<SuggestionLoader> repo, Provider<io.reactivex.subjects.PublishSubject<Pair<Integer, AutoCompleteItem>>> autoCompleteItemClicksSubject) {
    return new SearchAutoCompleteMembersInjector(injectSearchBase, activity, actionObservable, adapter, repo, autoCompleteItemClicksSubject);
  }

  /**
   * The setters assign with no null check. SearchComponentImpl calls them only with values from
   * factories that have already rejected null.
   */
  @InjectedFieldSignature("com.telnono.search.autocomplete.SearchAutoCompleteController.adapter")
  public static void setAdapter(SearchController instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.telnono.search.autocomplete.SearchAutoCompleteController.repo")
  public static void setRepo(SearchController instance, SuggestionLoader repo) {
    instance.repo = repo;

  }

  @InjectedFieldSignature("com.telnono.search.autocomplete.SearchAutoCompleteController.autoCompleteItemClicksSubject")
  public static void setAutoCompleteItemClicksSubject(SearchController instance, io.reactivex.subjects.PublishSubject<Pair<Integer, AutoCompleteItem>> autoCompleteItemClicksSubject) {
    instance.autoCompleteItemClicksSubject = autoCompleteItemClicksSubject;

  }

  @Override
  public void injectMembers(SearchController instance) {
    // Base-layer values are set before the subclass fields, the same order
    // SearchComponentImpl.injectSearchView follows.
    PresenterInjector.injectPresenter(instance, injectSearchBase.get());
    SearchBaseMembersInjector.setActivity(instance, activity.get());
    SearchBaseMembersInjector.setActionObservable(instance, actionObservable.get());
    setAdapter(instance, adapter.get());
    setRepo(instance, repo.get());
    setAutoCompleteItemClicksSubject(instance, autoCompleteItemClicksSubject.get());
  }
}
