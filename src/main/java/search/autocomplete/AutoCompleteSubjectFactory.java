/*
 * Supplies the update stream for autocomplete items by reading the module's getUpdateObservable().
 * Each element is a Triple of a Function0<Integer>, an AutoCompleteItem and an Object. The module
 * must not return null; get() and the static method share that one checked path.
 */
package search.autocomplete;

import app.search.model.AutoCompleteItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.Triple;
import kotlin.jvm.functions.Function0;

import io.reactivex.Observable;

public final class AutoCompleteSubjectFactory implements Factory<Observable<Triple<Function0<Integer>, AutoCompleteItem, Object>>> {

    private final AutocompleteViewBuilder.AutocompleteModule component;

    public AutoCompleteSubjectFactory(AutocompleteViewBuilder.AutocompleteModule component) {
        this.component = component;
    }

    public static AutoCompleteSubjectFactory create(AutocompleteViewBuilder.AutocompleteModule component) {
        return new AutoCompleteSubjectFactory(component);
    }

    public static Observable<Triple<Function0<Integer>, AutoCompleteItem, Object>> provideAutoCompleteSubject(AutocompleteViewBuilder.AutocompleteModule component) {
        // There is no caching at this level, so two get() calls return whatever the module returns
        // each time. The component memoizes it with DoubleCheck.
        return Preconditions.checkNotNull(component.getUpdateObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Observable<Triple<Function0<Integer>, AutoCompleteItem, Object>> get() {
        // Used through DoubleCheck by the component, so in practice this runs only on the first
        // request per component.
        return provideAutoCompleteSubject(component);
    }
}
