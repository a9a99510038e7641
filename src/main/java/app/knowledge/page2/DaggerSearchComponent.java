package app.knowledge.page2;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.knowledge.page2.info.SearchInfo;
import l.m.c.a.CanIgnoreReturnValue;
import m.m.DoubleCheck;
import m.m.Preconditions;

/**
 * Component for the search page; the same scoped instances serve both controller injection and the
 * getters below.
 */
public final class DaggerSearchComponent implements SearchBuilder.SearchComponent {
  private q.b.Provider<SearchBackgroundPresenter> searchPresenterProvider;

  private q.b.Provider<HostActivity> activityProvider;

  private q.b.Provider<p.a.g1.e<Object>> actionObservableProvider;

  private q.b.Provider<p.a.g1.i_2<Boolean>> keyboardSubjectProvider;

  private q.b.Provider<SearchInfo> searchStateProvider;

  /**
   * The parameter names are swapped against their types: the SearchModule is passed as component
   * and the Dependency as module.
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
    // Every provider reads from the SearchModule; the Dependency argument is checked by the
    // builder but nothing here reads it.
    this.searchPresenterProvider = DoubleCheck.b(SearchPresenterProvider.create(component));
    this.activityProvider = DoubleCheck.b(SearchActivityProvider.create(component));
    this.actionObservableProvider = DoubleCheck.b(SearchSubjectProvider.create(component));
    this.keyboardSubjectProvider = DoubleCheck.b(KeyboardSubjectProvider.create(component));
    // The search state is only exposed through getSearchInfo and is not injected into the
    // controller.
    this.searchStateProvider = DoubleCheck.b(SearchStateProvider.create(component));
  }

  @Override
  public void inject(SearchInteractor controller) {
    injectController(controller);
  }

  @CanIgnoreReturnValue
  private SearchInteractor injectController(SearchInteractor instance) {
    // The base-class fields are set before the keyboard subject, matching
    // KnowledgeSearchControllerInjector.injectMembers.
    PresenterInjector.setPresenter(instance, searchPresenterProvider.get());
    KnowledgeSearchBaseInjector.injectActivity(instance, activityProvider.get());
    KnowledgeSearchBaseInjector.injectActionObservable(instance, actionObservableProvider.get());
    KnowledgeSearchControllerInjector.injectKeyboardSubject(instance, keyboardSubjectProvider.get());
    return instance;
  }

  @Override
  public HostActivity getActivity() {
    // Getters return the same cached instances the controller received, so callers share them with
    // it.
    return activityProvider.get();
  }

  @Override
  public SearchInfo getSearchInfo() {
    return searchStateProvider.get();
  }

  @Override
  public p.a.g1.e<Object> getActionObservable() {
    return actionObservableProvider.get();
  }

  @Override
  public p.a.g1.i_2<Boolean> getKeyboardSubject() {
    return keyboardSubjectProvider.get();
  }

  public static final class Builder {
    private SearchBuilder.SearchModule component;

    private SearchBuilder.Dependency module;

    public SearchBuilder.SearchComponent build() {
      // Both values must be set before build(), even though only the SearchModule is used.
      Preconditions.a(component, SearchBuilder.SearchModule.class);
      Preconditions.a(module, SearchBuilder.Dependency.class);
      return new DaggerSearchComponent(component, module);
    }

    public Builder setComponent(SearchBuilder.SearchModule component) {
      this.component = Preconditions.b(component);
      return this;
    }

    public Builder setModule(SearchBuilder.Dependency module) {
      this.module = Preconditions.b(module);
      return this;
    }

    private Builder() {
    }
  }
}
