/*
 * Supplies the lifecycle stream for autocomplete items by reading the module's
 * getLifecycleObservable(). Each element pairs a LifecycleEvent with an Integer. A null stream
 * fails at once with a NullPointerException, and get() simply calls the static provider method.
 */
package search.autocomplete;

import app.recyclerview.inject.LifecycleEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.Pair;

import io.reactivex.Observable;

public final class AutoCompleteObservableFactory implements Factory<Observable<Pair<LifecycleEvent, Integer>>> {

    private final AutocompleteViewBuilder.AutocompleteModule module;

    public AutoCompleteObservableFactory(AutocompleteViewBuilder.AutocompleteModule module) {
        this.module = module;
    }

    public static AutoCompleteObservableFactory create(AutocompleteViewBuilder.AutocompleteModule module) {
        return new AutoCompleteObservableFactory(module);
    }

    public static Observable<Pair<LifecycleEvent, Integer>> provideAutoCompleteObservable(AutocompleteViewBuilder.AutocompleteModule module) {
        // The module is asked again on every call, so whether callers share one Observable depends
        // on the module or on a caching wrapper such as DoubleCheck.
        return Preconditions.checkNotNull(module.getLifecycleObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Observable<Pair<LifecycleEvent, Integer>> get() {
        // Same path as the static method, so a null from the module surfaces here too.
        return provideAutoCompleteObservable(module);
    }
}
