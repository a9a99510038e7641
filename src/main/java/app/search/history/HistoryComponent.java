/*
 * Builds and injects a SearchHistoryInteractor from a module and a dependency object. The Builder
 * requires both inputs. The private constructor stores the dependency and wraps two module-backed
 * factories in DoubleCheck, so the presenter and the repository are each fetched from the module
 * once per component and reused on every inject. inject writes the presenter, then the activity
 * and action observable read fresh from the dependency, then the repository, in that order.
 */
package app.search.history;

import app.search.inject.SearchBaseMembersInjector;
import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component which injects the dependencies of {@link SearchHistoryInteractor}.
 */
public final class HistoryComponent implements SearchHistoryBuilder.Component {
    /**
     * Null until the constructor runs initialize; after that it hands out one
     * SearchHistoryPresenter for the component's lifetime.
     */
    private Provider<SearchHistoryPresenter> historyProvider;
    private Provider<SearchHistoryRepository> historyViewProvider;
    private final SearchHistoryBuilder.SearchHistoryDependency dependency;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only creates the providers and runs no module method, so a module whose getPresenter or
     * getRepository returns null fails later, at the first inject, with a NullPointerException.
     */
    private void initialize(SearchHistoryBuilder.SearchHistoryModule module, SearchHistoryBuilder.SearchHistoryDependency dependency) {
        historyProvider = DoubleCheck.provider(HistoryRepoFactory.create(module));
        historyViewProvider = DoubleCheck.provider(HistoryViewFactory.create(module));
    }

    @CanIgnoreReturnValue
    private SearchHistoryInteractor injectSearchHistoryInteractor(SearchHistoryInteractor instance) {
        PresenterInjector.setPresenter(instance, historyProvider.get());
        // The dependency is read on every inject rather than cached; a null activity throws
        // NullPointerException after the presenter has already been set, leaving the instance
        // partly injected.
        SearchBaseMembersInjector.setActivity(instance, Preconditions.checkNotNull(dependency.activity(), "Cannot return null from a non-@Nullable component method"));
        SearchBaseMembersInjector.setActionObservable(instance, Preconditions.checkNotNull(dependency.actionObservable(), "Cannot return null from a non-@Nullable component method"));
        HistoryMembersInjector.injectRepo(instance, historyViewProvider.get());
        return instance;
    }

    @Override
    public void inject(SearchHistoryInteractor historyController) {
        injectSearchHistoryInteractor(historyController);
    }

    private HistoryComponent(SearchHistoryBuilder.SearchHistoryModule module, SearchHistoryBuilder.SearchHistoryDependency dependency) {
        this.dependency = dependency;
        initialize(module, dependency);
    }

    public static final class Builder {
        private SearchHistoryBuilder.SearchHistoryModule searchHistoryModule;
        private SearchHistoryBuilder.SearchHistoryDependency searchHistoryDependency;

        /**
         * Each build call yields a separate component with its own cached presenter and
         * repository; a missing module or dependency throws IllegalStateException here.
         */
        public SearchHistoryBuilder.Component build() {
            Preconditions.checkBuilderRequirement(searchHistoryModule, SearchHistoryBuilder.SearchHistoryModule.class);
            Preconditions.checkBuilderRequirement(searchHistoryDependency, SearchHistoryBuilder.SearchHistoryDependency.class);
            return new HistoryComponent(searchHistoryModule, searchHistoryDependency);
        }

        /**
         * Rejects null at once with NullPointerException rather than waiting for build; calling it
         * again replaces the earlier module.
         */
        public Builder searchHistoryModule(SearchHistoryBuilder.SearchHistoryModule searchHistoryModule) {
            this.searchHistoryModule = Preconditions.checkNotNull(searchHistoryModule);
            return this;
        }

        public Builder searchHistoryDependency(SearchHistoryBuilder.SearchHistoryDependency searchHistoryDependency) {
            this.searchHistoryDependency = Preconditions.checkNotNull(searchHistoryDependency);
            return this;
        }

        private Builder() {}
    }
}
