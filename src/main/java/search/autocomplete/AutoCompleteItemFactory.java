/*
 * Supplies the AutoCompleteItemView for the autocomplete item graph by asking the module's
 * provideInteractor() for it. A null result fails at once with a NullPointerException carrying the
 * given message. get() and the static provider method follow this same single path.
 */
package search.autocomplete;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AutoCompleteItemFactory implements Factory<AutoCompleteItemView> {

    private final AutocompleteViewBuilder.AutocompleteModule component;

    public AutoCompleteItemFactory(AutocompleteViewBuilder.AutocompleteModule component) {
        this.component = component;
    }

    public static AutoCompleteItemFactory create(AutocompleteViewBuilder.AutocompleteModule component) {
        return new AutoCompleteItemFactory(component);
    }

    public static AutoCompleteItemView provideAutoCompleteItem(AutocompleteViewBuilder.AutocompleteModule component) {
        // Nothing is cached here, so each call asks the module again; the component wraps this
        // factory in DoubleCheck to reuse the first result.
        return Preconditions.checkNotNull(component.provideInteractor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AutoCompleteItemView get() {
        // Delegates to the static form so that instance and static callers share the same null
        // check.
        return provideAutoCompleteItem(component);
    }
}
