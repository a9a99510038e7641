/*
 * Builds the search-bar component and injects a SearchController. The builder needs a module and a
 * dependency object. The module only supplies the presenter, which is created lazily and cached.
 * The activity, event subject, keyboard subject and SearchInfo are read from the dependency object
 * on every inject and must not be null.
 */
package knowledge.search.searchbar.di;

import app.core.controller.PresenterInjector;
import app.knowledge.page2.KnowledgeSearchBaseInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchBarComponent implements KnowledgeSearchBarBuilder.Component {

    private Provider<SearchBarPresenter> viewProvider;

    /**
     * Kept for the life of the component, because injectController queries its getters on every
     * call rather than caching their results.
     */
    private final KnowledgeSearchBarBuilder.SearchBarDependency dependencies;

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final KnowledgeSearchBarBuilder.SearchBarModule module, final
    KnowledgeSearchBarBuilder.SearchBarDependency dependencies) {
        // DoubleCheck means module.provideView runs at most once, so repeated injections share one
        // SearchBarPresenter.
        this.viewProvider = DoubleCheck.provider(SearchBarViewFactory.create(module));
    }

    @CanIgnoreReturnValue
    private SearchController injectController(SearchController instance) {
        // The first viewProvider.get is what triggers the module's presenter creation; building
        // the component alone does not.
        PresenterInjector.setPresenter(instance, this.viewProvider.get());
        // The getActivity value fills the injectActivity slot; a null from any getter throws
        // NullPointerException here, leaving earlier fields already set.
        KnowledgeSearchBaseInjector.injectActivity(instance, Preconditions.checkNotNull(dependencies
                    .getActivity(), "Cannot return null from a non-@Nullable component " +
                "method"));
        KnowledgeSearchBaseInjector.injectActionObservable(instance, Preconditions.checkNotNull
                (dependencies.getEvents(), "Cannot return null from a non-@Nullable " +
                        "component method"));
        // The keyboard subject comes from getShowKeyboardOrNotSubject and goes through the static
        // setter in SearchBarController_MembersInjector, which assigns the
        // showKeyboardOrNotSubject field.
        SearchBarController_MembersInjector.injectShowKeyboardSubject
                (instance, Preconditions.checkNotNull(dependencies.getShowKeyboardOrNotSubject(), "Cannot" +
                    " return null from a non-@Nullable component method"));

        // searchInfoBean is filled from getSearchInfo; it is the last field set, so it stays unset
        // whenever an earlier getter returns null.
        SearchBarController_MembersInjector.injectSearchInfoBean(instance, Preconditions.checkNotNull(dependencies
                .getSearchInfo(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(SearchController controller) {
        injectController(controller);
    }

    private SearchBarComponent(final KnowledgeSearchBarBuilder.SearchBarModule
                                       module, final KnowledgeSearchBarBuilder
                                       .SearchBarDependency dependencies) {
        // dependencies is stored before initialize runs; initialize itself reads only the module.
        this.dependencies = dependencies;
        initialize(module, dependencies);
    }

    public static final class Builder {
        private KnowledgeSearchBarBuilder.SearchBarModule module;

        private KnowledgeSearchBarBuilder.SearchBarDependency dependencies;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the missing class when either setter was skipped, so
         * a component is made only with both parts.
         */
        public KnowledgeSearchBarBuilder.Component build() {
            Preconditions.checkBuilderRequirement(module, KnowledgeSearchBarBuilder.SearchBarModule.class);
            Preconditions.checkBuilderRequirement(dependencies, KnowledgeSearchBarBuilder.SearchBarDependency
                    .class);
            return new SearchBarComponent(module, dependencies);
        }

        public Builder setModule(KnowledgeSearchBarBuilder.SearchBarModule
                                         module) {
            // checkNotNull throws NullPointerException right away, so a null module is caught at
            // the call site rather than in build.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setDependencies(KnowledgeSearchBarBuilder
                                               .SearchBarDependency dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }
    }
}
