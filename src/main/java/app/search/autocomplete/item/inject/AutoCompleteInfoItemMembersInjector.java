/*
 * Injects an AutoCompleteInfoInteractor from four providers. The presenter goes through
 * PresenterInjector, and the update and lifecycle observables through
 * RvItemControllerMembersInjector's static methods. The clicks PublishSubject is set by this
 * class's own setter. injectMembers reads one value from each provider per call.
 * AutoCompleteInfoItemComponentImpl does not instantiate this class but calls its static setter
 * directly, so that setter is what both paths share.
 */
package app.search.autocomplete.item.inject;

import app.core.controller.PresenterInjector;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerMembersInjector;
import app.search.model.AutoCompleteItem;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

import io.reactivex.Observable;

import kotlin.Triple;
import kotlin.Pair;

public final class AutoCompleteInfoItemMembersInjector implements MembersInjector<AutoCompleteInfoInteractor> {
  /**
   * Supplies the AutoCompleteInfoPresenter that PresenterInjector receives.
   */
  private final Provider<AutoCompleteInfoPresenter> adapter;

  /**
   * Handed to RvItemControllerMembersInjector.injectUpdateDateObservable, so the field it fills
   * belongs to the item controller layer rather than to this class.
   */
  private final Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, AutoCompleteItem, Object>>> autoCompleteItemSubject;

  private final Provider<Observable<Pair<LifecycleEvent, Integer>>> autoCompleteInfoSubject;

  private final Provider<io.reactivex.subjects.PublishSubject<Pair<Integer, AutoCompleteItem>>> autoCompleteItemClicksSubject;

  public AutoCompleteInfoItemMembersInjector(Provider<AutoCompleteInfoPresenter> adapter, Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, AutoCompleteItem, Object>>> autoCompleteItemSubject, Provider<Observable<Pair<LifecycleEvent, Integer>>> autoCompleteInfoSubject, Provider<io.reactivex.subjects.PublishSubject<Pair<Integer, AutoCompleteItem>>> autoCompleteItemClicksSubject) {
    this.adapter = adapter;
    this.autoCompleteItemSubject = autoCompleteItemSubject;
    this.autoCompleteInfoSubject = autoCompleteInfoSubject;
    this.autoCompleteItemClicksSubject = autoCompleteItemClicksSubject;
  }

  public static MembersInjector<AutoCompleteInfoInteractor> create(Provider<AutoCompleteInfoPresenter> adapter, Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, AutoCompleteItem, Object>>> autoCompleteItemSubject, Provider<Observable<Pair<LifecycleEvent, Integer>>> autoCompleteInfoSubject, Provider<io.reactivex.subjects.PublishSubject<Pair<Integer, AutoCompleteItem>>> autoCompleteItemClicksSubject) {
    return new AutoCompleteInfoItemMembersInjector(adapter, autoCompleteItemSubject, autoCompleteInfoSubject, autoCompleteItemClicksSubject);
  }

  @InjectedFieldSignature("com.telnono.search.autocomplete.item.info.AutoCompleteInfoItemController.autoCompleteItemClicksSubject")
  public static void setAutoCompleteItemClicksSubject(AutoCompleteInfoInteractor instance, io.reactivex.subjects.PublishSubject<Pair<Integer, AutoCompleteItem>> autoCompleteItemClicksSubject) {
    instance.autoCompleteItemClicksSubject = autoCompleteItemClicksSubject;

  }

  @Override
  public void injectMembers(AutoCompleteInfoInteractor instance) {
    // Same layer order as AutoCompleteInfoItemComponentImpl: the presenter, then the item base
    // fields, then the clicks subject.
    PresenterInjector.injectPresenter(instance, adapter.get());
    RvItemControllerMembersInjector.injectUpdateDateObservable(instance, autoCompleteItemSubject.get());
    RvItemControllerMembersInjector.injectLifecycleObservable(instance, autoCompleteInfoSubject.get());
    setAutoCompleteItemClicksSubject(instance, autoCompleteItemClicksSubject.get());
  }
}
