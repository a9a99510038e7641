/*
 * Builds the tab-bar graph and fills a TabBarInteractor from it. Only the presenter comes from the
 * module, through a DoubleCheck-cached provider, so providePresenter runs at most once per
 * component. The activity and tab bar events are fetched from the stored dependencies object on
 * every inject call, with no caching here. The builder needs both a module and dependencies set
 * before build.
 */
package app.capa.tab.holder;

import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TabBarComponent implements TabBarBuilder.TabBarComponent {
  /**
   * Holds the dependencies object passed to the constructor. injectController reads activity and
   * tabBarEvents from it on each call.
   */
  private final TabBarBuilder.TabBarDependencies module;

  private Provider<TabBarHolder> activityProvider;

  private void initialize(final TabBarBuilder.TabBarModule tabBarModuleParam, final TabBarBuilder.TabBarDependencies dependenciesParam) {
    // Memoized, so repeated inject calls give every interactor the same TabBarHolder as presenter.
    this.activityProvider = DoubleCheck.provider(TabBarModuleProvider.create(tabBarModuleParam));
  }

  @CanIgnoreReturnValue
  private TabBarInteractor injectController(TabBarInteractor instance) {
    PresenterInjector.setPresenter(instance, activityProvider.get());

    // A null from the dependencies' activity or tabBarEvents throws NullPointerException during
    // inject. By then the presenter has already been set.
    TabBarControllerMembersInjector.injectActivity(instance, Preconditions.checkNotNull(module.activity(), "Cannot return null from a non-@Nullable component method"));

    TabBarControllerMembersInjector.injectTabBarEvents(instance, Preconditions.checkNotNull(module.tabBarEvents(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(TabBarInteractor controller) {
    injectController(controller);
  }

  private TabBarComponent(TabBarBuilder.TabBarModule tabBarModuleParam,
      TabBarBuilder.TabBarDependencies dependenciesParam) {
    this.module = dependenciesParam;
    initialize(tabBarModuleParam, dependenciesParam);
  }

  public static TabBarComponentBuilder builder() {

    return new TabBarComponentBuilder();
  }

  public static final class TabBarComponentBuilder {
    private TabBarBuilder.TabBarModule tabBarModule;

    private TabBarBuilder.TabBarDependencies dependencies;

    private TabBarComponentBuilder() {
    }

    public TabBarBuilder.TabBarComponent build() {
      // Throws IllegalStateException when setTabBarModule or setDependencies was never called.
      Preconditions.checkBuilderRequirement(tabBarModule, TabBarBuilder.TabBarModule.class);
      Preconditions.checkBuilderRequirement(dependencies, TabBarBuilder.TabBarDependencies.class);
      return new TabBarComponent(tabBarModule, dependencies);
    }

    public TabBarComponentBuilder setTabBarModule(
        TabBarBuilder.TabBarModule tabBarModule) {
      // A null argument is rejected immediately with NullPointerException. A later call replaces
      // the stored module.
      this.tabBarModule = Preconditions.checkNotNull(tabBarModule);
      return this;
    }

    public TabBarComponentBuilder setDependencies(
        TabBarBuilder.TabBarDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
