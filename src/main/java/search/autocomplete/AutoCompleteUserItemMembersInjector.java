/*
 * Performs field injection on an AutoCompleteController. The presenter and the two RecyclerView
 * item streams go through shared injector helpers, and the click subject goes through this class's
 * own static setter. The component reuses that static setter when it injects directly, so both
 * paths write the same field.
 */
package search.autocomplete;

import app.core.controller.PresenterInjector;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerMembersInjector;
import app.search.model.AutoCompleteItem;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Fills the injected fields of an AutoCompleteController from four providers. Each
 * injectMembers call calls get() once on every provider, so whether instances are shared depends
 * on how the providers scope them.
 */
public final class AutoCompleteUserItemMembersInjector implements MembersInjector<AutoCompleteController> {
    private final Provider<AutoCompleteItemView> itemProvider;
    private final Provider<Observable<Triple<Function0<Integer>, AutoCompleteItem, Object>>> subjectProvider;
    private final Provider<Observable<Pair<LifecycleEvent, Integer>>> observableProvider;
    /**
     * Unlike the other three values, the click subject is a PublishSubject, so the controller can
     * both emit and observe item clicks through it.
     */
    private final Provider<PublishSubject<Pair<Integer, AutoCompleteItem>>> clicksProvider;

    public AutoCompleteUserItemMembersInjector(Provider<AutoCompleteItemView> itemProvider, Provider<Observable<Triple<Function0<Integer>, AutoCompleteItem, Object>>> subjectProvider, Provider<Observable<Pair<LifecycleEvent, Integer>>> observableProvider1, Provider<PublishSubject<Pair<Integer, AutoCompleteItem>>> clicksProvider) {
        this.itemProvider = itemProvider;
        this.subjectProvider = subjectProvider;
        this.observableProvider = observableProvider1;
        this.clicksProvider = clicksProvider;
    }

    public static MembersInjector<AutoCompleteController> create(Provider<AutoCompleteItemView> itemProvider, Provider<Observable<Triple<Function0<Integer>, AutoCompleteItem, Object>>> subjectProvider, Provider<Observable<Pair<LifecycleEvent, Integer>>> observableProvider1, Provider<PublishSubject<Pair<Integer, AutoCompleteItem>>> clicksProvider) {
        return new AutoCompleteUserItemMembersInjector(itemProvider, subjectProvider, observableProvider1, clicksProvider);
    }

    @Override
    public void injectMembers(AutoCompleteController instance) {
        // The presenter is set first, before the observables are assigned.
        PresenterInjector.setPresenter(instance, itemProvider.get());
        RvItemControllerMembersInjector.injectUpdateDateObservable(instance, subjectProvider.get());
        RvItemControllerMembersInjector.injectLifecycleObservable(instance, observableProvider.get());
        // This class writes the click subject itself through the static setter below, rather than
        // through a shared helper.
        setAutoCompleteItemClicksSubject(instance, clicksProvider.get());
    }

    @InjectedFieldSignature("com.telnono.search.autocomplete.item.user.AutoCompleteController.autoCompleteItemClicksSubject")
    public static void setAutoCompleteItemClicksSubject(AutoCompleteController instance, PublishSubject<Pair<Integer, AutoCompleteItem>> subject) {
        instance.autoCompleteItemClicksSubject = subject;
    }
}
