/*
 * Wires a SearchTrendingPresenter from two sources: a module whose HistoryPresenter and
 * SearchHistoryStore are each built once and cached per component, and a Dependency object queried
 * fresh on every injection for the lifecycle provider, action subject and search info. Callers get
 * an instance through builder(), supply both the module and the dependencies, call build(), then
 * pass presenters to inject().
 */
package app.knowledge.search.trending.di;

import app.core.controller.PresenterInjector;
import app.knowledge.page2.KnowledgeSearchBaseInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchTrendingComponent implements SearchTrendingBuilder.SearchTrendingComponent {
  /**
   * Wrapped by DoubleCheck, so the first get() calls the module and every later get() on this
   * component returns that same instance.
   */
  private Provider<HistoryPresenter> repoProvider;

  private Provider<SearchHistoryStore> searchInfoProvider;

  private final SearchTrendingBuilder.Dependency dependencies;

  private SearchTrendingComponent(SearchTrendingBuilder.SearchTrendingModule searchTrendingModuleParam, SearchTrendingBuilder.Dependency searchTrendingDependenciesParam) {

    // Kept because injection reads its getters at each call rather than once here.
    this.dependencies = searchTrendingDependenciesParam;
    initialize(searchTrendingModuleParam, searchTrendingDependenciesParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Must run in the constructor before any inject(), since injectTrendingController dereferences
   * both provider fields.
   */
  private void initialize(final SearchTrendingBuilder.SearchTrendingModule searchTrendingModuleParam, final SearchTrendingBuilder.Dependency searchTrendingDependenciesParam) {
    this.repoProvider = DoubleCheck.provider(RepoProvider.create(searchTrendingModuleParam));
    this.searchInfoProvider = DoubleCheck.provider(SearchInfoProvider.create(searchTrendingModuleParam));
  }

  @CanIgnoreReturnValue
  private SearchTrendingPresenter injectTrendingController(SearchTrendingPresenter instance) {
    // The presenter slot is set first; a null from any Dependency getter below throws
    // NullPointerException after this and earlier fields have already been assigned.
    PresenterInjector.setPresenter(instance, repoProvider.get());
    KnowledgeSearchBaseInjector.injectActivity(instance, Preconditions.checkNotNull(dependencies.getLifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    KnowledgeSearchBaseInjector.injectActionObservable(instance, Preconditions.checkNotNull(dependencies.getActionSubject(), "Cannot return null from a non-@Nullable component method"));
    SearchTrendingPresenter_MembersInjector.injectRepo(instance, searchInfoProvider.get());
    SearchTrendingPresenter_MembersInjector.injectSearchInfoBean(instance, Preconditions.checkNotNull(dependencies.getSearchInfo(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(SearchTrendingPresenter controller) {
    injectTrendingController(controller);
  }

  public static final class Builder {
    private SearchTrendingBuilder.SearchTrendingModule searchTrendingModule;

    private SearchTrendingBuilder.Dependency searchTrendingDependencies;

    private Builder() {
    }

    public SearchTrendingBuilder.SearchTrendingComponent build() {
      // Throws IllegalStateException naming the missing type if module() or dependencies() was
      // never called.
      Preconditions.checkBuilderRequirement(searchTrendingModule, SearchTrendingBuilder.SearchTrendingModule.class);
      Preconditions.checkBuilderRequirement(searchTrendingDependencies, SearchTrendingBuilder.Dependency.class);
      return new SearchTrendingComponent(searchTrendingModule, searchTrendingDependencies);
    }

    public Builder module(SearchTrendingBuilder.SearchTrendingModule searchTrendingModuleParam) {
      // Null is rejected at once with NullPointerException, so build() only sees an unset field
      // when the setter was skipped.
      searchTrendingModule = Preconditions.checkNotNull(searchTrendingModuleParam);
      return this;
    }

    public Builder dependencies(SearchTrendingBuilder.Dependency searchTrendingDependenciesParam) {
      searchTrendingDependencies = Preconditions.checkNotNull(searchTrendingDependenciesParam);
      return this;
    }
  }
}
