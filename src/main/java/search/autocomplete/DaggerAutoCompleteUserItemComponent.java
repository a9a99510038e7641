/*
 * Wires an AutoCompleteController from two inputs: a module that makes the item view and the two
 * item streams, and a dependency that supplies the click subject. The Builder requires both
 * inputs. The constructor then wraps each module factory in DoubleCheck, and inject() writes the
 * four fields in the same order that AutoCompleteUserItemMembersInjector uses.
 */
package search.autocomplete;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import app.core.controller.PresenterInjector;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerMembersInjector;
import app.search.model.AutoCompleteItem;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

import io.reactivex.Observable;

public final class DaggerAutoCompleteUserItemComponent implements AutocompleteViewBuilder.AutocompleteComponent {
    /**
     * These three providers are assigned once in initialize() and are memoized, so every inject()
     * on one component gets the same instances.
     */
    private Provider<AutoCompleteItemView> itemProvider;

    private Provider<Observable<Triple<Function0<Integer>, AutoCompleteItem, Object>>> subjectProvider;

    private Provider<Observable<Pair<LifecycleEvent, Integer>>> observableProvider;

    /**
     * Holds the dependency, not the module. It is read on every inject() to fetch the click
     * subject.
     */
    private final AutocompleteViewBuilder.AutocompleteDependency module;


    public static Builder builder() {
        return new Builder();
    }

    /**
     * Private so that instances come only from the Builder, which has already checked both
     * arguments for null.
     */
    private DaggerAutoCompleteUserItemComponent(AutocompleteViewBuilder.AutocompleteModule autocompleteModule, AutocompleteViewBuilder.AutocompleteDependency dependenciees) {
        this.module = dependenciees;

        initialize(autocompleteModule, dependenciees);
    }


    private void initialize(AutocompleteViewBuilder.AutocompleteModule autocompleteModule, AutocompleteViewBuilder.AutocompleteDependency dependenciees) {
        // DoubleCheck caches the first value from each factory. For example, injecting two
        // controllers yields one shared item view and two shared streams.
        this.itemProvider = DoubleCheck.provider(AutoCompleteItemFactory.create(autocompleteModule));
        this.subjectProvider = DoubleCheck.provider(AutoCompleteSubjectFactory.create(autocompleteModule));
        this.observableProvider = DoubleCheck.provider(AutoCompleteObservableFactory.create(autocompleteModule));
    }

    @Override
    public void inject(AutoCompleteController instance) {
         // The returned instance is ignored because injection works in place.
         injectAutoCompleteUserItem(instance);
    }

    @CanIgnoreReturnValue
    private AutoCompleteController injectAutoCompleteUserItem(AutoCompleteController instance) {
        PresenterInjector.setPresenter(instance, itemProvider.get());
        RvItemControllerMembersInjector.injectUpdateDateObservable(instance, subjectProvider.get());
        RvItemControllerMembersInjector.injectLifecycleObservable(instance, observableProvider.get());
        // The click subject is not memoized; the dependency is asked on each inject(). A null from
        // it throws a NullPointerException.
        AutoCompleteUserItemMembersInjector.setAutoCompleteItemClicksSubject(instance, Preconditions.checkNotNull(module.getAutoCompleteItemClicksSubject(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private AutocompleteViewBuilder.AutocompleteModule componentModule;

        private AutocompleteViewBuilder.AutocompleteDependency dependencies;

        private Builder() {
        }

        public AutocompleteViewBuilder.AutocompleteComponent build() {
            // build() throws IllegalStateException if either setter was never called, so both are
            // required.
            Preconditions.checkBuilderRequirement(componentModule, AutocompleteViewBuilder.AutocompleteModule.class);
            Preconditions.checkBuilderRequirement(dependencies, AutocompleteViewBuilder.AutocompleteDependency.class);
            return new DaggerAutoCompleteUserItemComponent(componentModule, dependencies);
        }

        public Builder setComponentModule(AutocompleteViewBuilder.AutocompleteModule componentModule) {
            // A null module is rejected here at set time rather than at build().
            this.componentModule = Preconditions.checkNotNull(componentModule);
            return this;
        }

        public Builder setDependencies(AutocompleteViewBuilder.AutocompleteDependency dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }
    }
}
