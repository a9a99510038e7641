/*
 * Builds and holds the dependency graph for the search autocomplete controller.
 * SearchComponentBuilder collects a SuggestModule and a SuggestDependencies, build rejects a
 * missing one, and the constructor wires four cached providers from the module. inject fills a
 * SearchController with the presenter, adapter, SuggestionLoader and clicks subject from those
 * cached providers, and with the activity and action subject read fresh from the dependencies.
 * Because the clicks subject is cached, getAutoCompleteItemClicksSubject and every injected
 * controller see the same instance for the life of this component.
 */
package app.search.autocomplete.inject;

import com.drakeet.multitype.MultiTypeAdapter;
import app.core.controller.PresenterInjector;
import app.search.inject.SearchBaseMembersInjector;
import app.search.model.AutoCompleteItem;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kotlin.Pair;

public final class SearchComponentImpl implements SuggestBuilder.SuggestComponent {
  /**
   * Kept so that the activity and action subject are asked of it on every injection rather than
   * cached.
   */
  private final SuggestBuilder.SuggestDependencies searchModule;

  /**
   * Each of the four providers is wrapped in DoubleCheck, so the first result of its module method
   * is cached and later get calls return that same object.
   */
  private Provider<SearchListPresenter> searchService;

  private Provider<MultiTypeAdapter> searchRepo;

  private Provider<SuggestionLoader> autoCompleteRepo;

  private Provider<io.reactivex.subjects.PublishSubject<Pair<Integer, AutoCompleteItem>>> autoCompleteItemClicksSubject;

  private SearchComponentImpl(SuggestBuilder.SuggestModule componentModule, SuggestBuilder.SuggestDependencies searchModule) {

    this.searchModule = searchModule;
    // initialize runs inside the constructor, so the providers exist before any inject or getter
    // call can reach them.
    initialize(componentModule, searchModule);

  }

  public static SearchComponentBuilder builder() {
    return new SearchComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SuggestBuilder.SuggestModule componentModule,
                          final SuggestBuilder.SuggestDependencies searchModule) {
    searchService = DoubleCheck.provider(SearchServiceFactory.create(componentModule));
    this.searchRepo = DoubleCheck.provider(SearchRepoFactory.create(componentModule));
    this.autoCompleteRepo = DoubleCheck.provider(AutoCompleteRepoFactory.create(componentModule));
    this.autoCompleteItemClicksSubject = DoubleCheck.provider(AutoCompleteItemClicksSubjectFactory.create(componentModule));
  }

  @CanIgnoreReturnValue
  private SearchController injectSearchView(SearchController instance) {
    PresenterInjector.injectPresenter(instance, searchService.get());
    // These two values bypass any null-checking factory, so they are checked here; a null from the
    // dependencies throws NullPointerException at injection time.
    SearchBaseMembersInjector.setActivity(instance, Preconditions.checkNotNull(searchModule.getActivity(), "Cannot return null from a non-@Nullable component method"));
    SearchBaseMembersInjector.setActionObservable(instance, Preconditions.checkNotNull(searchModule.getActionObservable(), "Cannot return null from a non-@Nullable component method"));
    SearchAutoCompleteMembersInjector.setAdapter(instance, searchRepo.get());
    SearchAutoCompleteMembersInjector.setRepo(instance, autoCompleteRepo.get());
    SearchAutoCompleteMembersInjector.setAutoCompleteItemClicksSubject(instance, autoCompleteItemClicksSubject.get());
    return instance;
  }


  @Override
  public io.reactivex.subjects.PublishSubject<Pair<Integer, AutoCompleteItem>> getAutoCompleteItemClicksSubject() {
    // Returns the cached subject, so callers publish to or subscribe on the same stream the
    // injected controller holds.
    return autoCompleteItemClicksSubject.get();
  }


  @Override
  public void inject(SearchController controller) {
    injectSearchView(controller);
  }


  public static final class SearchComponentBuilder {
    private SuggestBuilder.SuggestModule module;

    private SuggestBuilder.SuggestDependencies dependencies;

    private SearchComponentBuilder() {
    }

    public SuggestBuilder.SuggestComponent build() {
      // Throws IllegalStateException if either setter was never called, so no component is built
      // with a missing part.
      Preconditions.checkBuilderRequirement(module, SuggestBuilder.SuggestModule.class);
      Preconditions.checkBuilderRequirement(dependencies, SuggestBuilder.SuggestDependencies.class);
      return new SearchComponentImpl(module, dependencies);
    }

    public SearchComponentBuilder setModule(SuggestBuilder.SuggestModule module) {
      // A null argument is rejected at set time, so the failure points at the caller rather than
      // at build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public SearchComponentBuilder setDependencies(SuggestBuilder.SuggestDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
