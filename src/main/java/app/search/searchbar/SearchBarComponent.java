/*
 * Builds and injects a SearchFragment from a search bar module and a dependency object. The
 * Builder requires both inputs. The constructor stores the dependency and wraps SearchBarFactory
 * in DoubleCheck, so the module's presenter is fetched once per component and shared by every
 * fragment it injects. inject sets the presenter, then the activity, action observable and
 * keyboard subject, which are read fresh from the dependency on each call.
 */
package app.search.searchbar;

import app.search.inject.SearchBaseMembersInjector;
import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component which injects the dependencies of {@link SearchFragment}.
 */
public final class SearchBarComponent implements SearchBarBuilder.Component {
    private Provider<SearchPresenter> searchBarProvider;
    private final SearchBarBuilder.SearchBarDependency dependency;

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(SearchBarBuilder.SearchBarModule module, SearchBarBuilder.SearchBarDependency dependency) {
        // Lazy: providePresenter is not called until the first inject, so a null presenter
        // surfaces there, not at build.
        searchBarProvider = DoubleCheck.provider(SearchBarFactory.create(module));
    }

    @CanIgnoreReturnValue
    private SearchFragment injectSearchFragment(SearchFragment instance) {
        PresenterInjector.setPresenter(instance, searchBarProvider.get());
        SearchBaseMembersInjector.setActivity(instance, Preconditions.checkNotNull(dependency.activity(), "Cannot return null from a non-@Nullable component method"));
        SearchBaseMembersInjector.setActionObservable(instance, Preconditions.checkNotNull(dependency.actionObservable(), "Cannot return null from a non-@Nullable component method"));
        // The keyboard subject is not cached by this component. Each inject gets whatever the
        // dependency returns at that moment, and a null aborts with NullPointerException after the
        // earlier fields are already set.
        SearchBarMembersInjector.injectShowKeyboardOrNot(instance, Preconditions.checkNotNull(dependency.showKeyboardOrNotSubject(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(SearchFragment target) {
        injectSearchFragment(target);
    }

    private SearchBarComponent(SearchBarBuilder.SearchBarModule module, SearchBarBuilder.SearchBarDependency dependency) {
        this.dependency = dependency;
        initialize(module, dependency);
    }

    public static final class Builder {
        private SearchBarBuilder.SearchBarModule searchBarModule;
        private SearchBarBuilder.SearchBarDependency searchBarDependency;

        /**
         * Separate build calls give separate components, each with its own presenter cache; an
         * unset module or dependency throws IllegalStateException.
         */
        public SearchBarBuilder.Component build() {
            Preconditions.checkBuilderRequirement(searchBarModule, SearchBarBuilder.SearchBarModule.class);
            Preconditions.checkBuilderRequirement(searchBarDependency, SearchBarBuilder.SearchBarDependency.class);
            return new SearchBarComponent(searchBarModule, searchBarDependency);
        }

        /**
         * A null argument fails here with NullPointerException rather than at build; a second call
         * overwrites the first.
         */
        public Builder searchBarModule(SearchBarBuilder.SearchBarModule searchBarModule) {
            this.searchBarModule = Preconditions.checkNotNull(searchBarModule);
            return this;
        }

        public Builder searchBarDependency(SearchBarBuilder.SearchBarDependency searchBarDependency) {
            this.searchBarDependency = Preconditions.checkNotNull(searchBarDependency);
            return this;
        }

        private Builder() {}
    }
}
