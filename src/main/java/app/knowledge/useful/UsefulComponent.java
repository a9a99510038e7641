package app.knowledge.useful;

import app.core.controller.PresenterInjector;
import l.m.c.a.CanIgnoreReturnValue;
import m.m.DoubleCheck;
import m.m.Preconditions;

/**
 * Builds a controller's dependencies from a module and a dependencies object; each instance holds
 * its own scoped presenter and adapter.
 */
public final class UsefulComponent implements TabViewBuilder.SearchResultComponent {
  private final TabViewBuilder.UsefulDependencies component;

  private q.b.Provider<UsefulPresenter> uiProvider;

  private q.b.Provider<l.h.a.h_2> adapterProvider;

  private UsefulComponent(TabViewBuilder.UsefulModule module,
      TabViewBuilder.UsefulDependencies component) {
    this.component = component;
    // Providers must exist before inject runs, so initialize is called from the
    // constructor.
    initialize(module, component);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final TabViewBuilder.UsefulModule module,
      final TabViewBuilder.UsefulDependencies component) {
    // DoubleCheck wraps each factory so the module is asked once per component and later get()
    // calls return the same presenter.
    this.uiProvider = DoubleCheck.b(UsefulUiProvider.create(module));
    this.adapterProvider = DoubleCheck.b(UsefulAdapterProvider.create(module));
  }

  @Override
  public void inject(UsefulController controller) {
    injectController(controller);
  }

  @CanIgnoreReturnValue
  private UsefulController injectController(UsefulController instance) {
    // The presenter is set first, then fields in the same order as
    // UsefulControllerInjector.injectMembers.
    PresenterInjector.setPresenter(instance, uiProvider.get());
    UsefulControllerInjector.injectAdapter(instance, adapterProvider.get());
    // These three values come straight from the dependencies object on every bind; a null return
    // throws instead of being stored.
    UsefulControllerInjector.injectActivity(instance, Preconditions.c(component.activity(), "Cannot return null from a non-@Nullable component method"));
    UsefulControllerInjector.injectAppBarOffsetSubject(instance, Preconditions.c(component.appBarOffsetSubject(), "Cannot return null from a non-@Nullable component method"));
    UsefulControllerInjector.injectKnowledgeGuideSubject(instance, Preconditions.c(component.knowledgeGuideSubject(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private TabViewBuilder.UsefulModule module;

    private TabViewBuilder.UsefulDependencies dependencies;

    public TabViewBuilder.SearchResultComponent build() {
      // build() fails if either setter was never called.
      Preconditions.a(module, TabViewBuilder.UsefulModule.class);
      Preconditions.a(dependencies, TabViewBuilder.UsefulDependencies.class);
      return new UsefulComponent(module, dependencies);
    }

    public Builder setModule(TabViewBuilder.UsefulModule module) {
      // Setters reject null at once, so build() only has to check for an unset value.
      this.module = Preconditions.b(module);
      return this;
    }

    public Builder setDependencies(TabViewBuilder.UsefulDependencies dependencies) {
      this.dependencies = Preconditions.b(dependencies);
      return this;
    }

    private Builder() {
    }
  }
}
