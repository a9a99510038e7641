/*
 * Wires the search screen together. The Builder collects a SearchModule and a Dependency, build
 * creates the component, and initialize wraps each SearchModule factory in a DoubleCheck. As a
 * result each binding is produced once per component and then reused. inject fills a
 * SearchInteractor from those cached providers, and the getters return the same cached instances.
 * So the presenter, activity, action subject and keyboard subject seen by the interactor are the
 * very objects that other callers receive.
 */
package app.knowledge.page2;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import knowledge.search.bean.SearchInfo;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerSearchComponent implements SearchBuilder.SearchComponent {
  private javax.inject.Provider<SearchBackgroundPresenter> searchPresenterProvider;

  private javax.inject.Provider<HostActivity> activityProvider;

  private javax.inject.Provider<io.reactivex.subjects.PublishSubject<Object>> actionObservableProvider;

  private javax.inject.Provider<io.reactivex.subjects.Subject<Boolean>> keyboardSubjectProvider;

  private javax.inject.Provider<SearchInfo> searchStateProvider;

  /**
   * Only reachable through Builder.build, which has already rejected a missing argument, so both
   * parameters are non-null here.
   */
  private DaggerSearchComponent(SearchBuilder.SearchModule component,
      SearchBuilder.Dependency module) {
    initialize(component, module);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final SearchBuilder.SearchModule component,
      final SearchBuilder.Dependency module) {
    // DoubleCheck memoizes the first value from each factory, so the module's provide method runs
    // at most once per component, even when several getters ask for the same binding.
    this.searchPresenterProvider = DoubleCheck.provider(SearchPresenterProvider.create(component));
    this.activityProvider = DoubleCheck.provider(SearchActivityProvider.create(component));
    this.actionObservableProvider = DoubleCheck.provider(SearchSubjectProvider.create(component));
    this.keyboardSubjectProvider = DoubleCheck.provider(KeyboardSubjectProvider.create(component));
    this.searchStateProvider = DoubleCheck.provider(SearchStateProvider.create(component));
  }

  @Override
  public void inject(SearchInteractor controller) {
    injectController(controller);
  }

  @CanIgnoreReturnValue
  private SearchInteractor injectController(SearchInteractor instance) {
    // Order is the presenter first, then the base-page activity and action subject, then the
    // keyboard subject. All values come from the cached providers, so injecting twice hands over
    // identical objects.
    PresenterInjector.setPresenter(instance, searchPresenterProvider.get());
    KnowledgeSearchBaseInjector.injectActivity(instance, activityProvider.get());
    KnowledgeSearchBaseInjector.injectActionObservable(instance, actionObservableProvider.get());
    KnowledgeSearchControllerInjector.injectKeyboardSubject(instance, keyboardSubjectProvider.get());
    return instance;
  }

  @Override
  public HostActivity getActivity() {
    return activityProvider.get();
  }

  /**
   * Returns the same cached HostActivity as getActivity, which also serves as the lifecycle
   * provider.
   */
  @Override
  public HostActivity getLifecycleProvider() {
    return activityProvider.get();
  }

  /**
   * getRepository and getSearchInfo both read searchStateProvider, so they return one shared
   * SearchInfo.
   */
  @Override
  public SearchInfo getRepository() {
    return searchStateProvider.get();
  }

  @Override
  public io.reactivex.subjects.PublishSubject<Object> getActionSubject() {
    return actionObservableProvider.get();
  }

  @Override
  public SearchInfo getSearchInfo() {
    return searchStateProvider.get();
  }

  /**
   * Alias of getActionSubject: anything emitted here reaches the same PublishSubject that inject
   * placed in the interactor.
   */
  @Override
  public io.reactivex.subjects.PublishSubject<Object> getEvents() {
    return actionObservableProvider.get();
  }

  @Override
  public io.reactivex.subjects.Subject<Boolean> getShowKeyboardOrNotSubject() {
    return keyboardSubjectProvider.get();
  }

  public static final class Builder {
    private SearchBuilder.SearchModule component;

    private SearchBuilder.Dependency module;

    /**
     * Throws IllegalStateException naming the missing type if either setter was never called. The
     * setters already reject null, so a value that has been set is never null.
     */
    public SearchBuilder.SearchComponent build() {
      Preconditions.checkBuilderRequirement(component, SearchBuilder.SearchModule.class);
      Preconditions.checkBuilderRequirement(module, SearchBuilder.Dependency.class);
      return new DaggerSearchComponent(component, module);
    }

    public Builder setComponent(SearchBuilder.SearchModule component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder setModule(SearchBuilder.Dependency module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    private Builder() {
    }
  }
}
