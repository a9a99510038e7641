/*
 * Builds the search-result component and fills a SearchResultFragment's fields. The Builder
 * requires both a module and a dependency object before build. The constructor then wraps the
 * three module factories in DoubleCheck, so the presenter, adapter and repository are each made
 * once per component and shared by every inject call. The activity, event subject and SearchInfo
 * are read fresh from the dependency object on each inject.
 */
package knowledge.search.result;

import app.core.controller.PresenterInjector;
import app.knowledge.page2.KnowledgeSearchBaseInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerSearchResultComponent implements SearchResultBuilder.SearchResultComponent {

    private Provider<KnowledgeSearchResultPresenter> contextProvider;

    private Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider;

    private Provider<SearchRepository> repoProvider;

    private final SearchResultBuilder.SearchResultDependency dependencies;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The providers stay lazy: DoubleCheck calls a module method only on the first get, then
     * returns that same object on every later get.
     */
    private void initialize(final SearchResultBuilder.SearchResultModule module, final
    SearchResultBuilder.SearchResultDependency dependencies) {
        this.contextProvider = DoubleCheck.provider(ContextFactory.create(module));
        this.adapterProvider = DoubleCheck.provider(AdapterFactory.create(module));
        this.repoProvider = DoubleCheck.provider(RepoFactory.create(module));
    }

    @CanIgnoreReturnValue
    private SearchResultFragment injectController(SearchResultFragment instance) {
        // Fields are set one at a time, so a null from a dependency getter throws
        // NullPointerException after the presenter and any earlier field are already in place.
        PresenterInjector.setPresenter(instance, this.contextProvider.get());
        KnowledgeSearchBaseInjector.injectActivity(instance, Preconditions.checkNotNull(dependencies.getActivity(), "Cannot return null from a non-@Nullable component method"));
        KnowledgeSearchBaseInjector.injectActionObservable(instance, Preconditions.checkNotNull(dependencies.getEvents(), "Cannot return null from a non-@Nullable component method"));
        SearchResultController_MembersInjector.injectAdapter(instance, this.adapterProvider.get());
        // The repo field gets the module's provideStateHolder result through RepoFactory, while
        // searchInfoBean on the next line comes from dependencies.getRepository.
        SearchResultController_MembersInjector.injectRepo(instance, this.repoProvider.get());
        SearchResultController_MembersInjector.injectSearchInfoBean(instance, Preconditions.checkNotNull(dependencies.getRepository(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(SearchResultFragment controller) {
        injectController(controller);
    }

    private DaggerSearchResultComponent(final SearchResultBuilder.SearchResultModule module, final
    SearchResultBuilder.SearchResultDependency dependencies) {
        this.dependencies = dependencies;
        initialize(module, dependencies);
    }

    public static final class Builder {
        private SearchResultBuilder.SearchResultModule module;

        private SearchResultBuilder.SearchResultDependency dependencies;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the missing class if setModule or setDependencies
         * was never called.
         */
        public SearchResultBuilder.SearchResultComponent build() {
            Preconditions.checkBuilderRequirement(module, SearchResultBuilder.SearchResultModule.class);
            Preconditions.checkBuilderRequirement(dependencies, SearchResultBuilder.SearchResultDependency
                    .class);
            return new DaggerSearchResultComponent(module, dependencies);
        }

        public DaggerSearchResultComponent.Builder setModule(SearchResultBuilder.SearchResultModule
                                                               module) {
            // Rejects null at once, so build can fail only for a setter that was never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public DaggerSearchResultComponent.Builder setDependencies(SearchResultBuilder
                                                                     .SearchResultDependency dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }
    }
}
