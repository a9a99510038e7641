/*
 * Builds a component that fills a FilterController with its presenter and its editing
 * collaborators. The builder needs both a module and a dependencies object before build. The
 * module supplies the presenter through FilterProvider, and that presenter is cached for the life
 * of the component. Every other value is read from the dependencies object each time inject runs
 * and is written through FilterControllerInjector's static setters, with the presenter written
 * first.
 */
package app.capa.videoedit.filter.di;

import app.core.controller.PresenterInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFilterComponent implements FilterComponentContract.Component {
  /**
   * Wrapped in DoubleCheck, so the first get asks the module and every later get returns that same
   * presenter, including for other controllers this component injects.
   */
  private Provider<FilterPresenter> contextProvider;

  private final FilterComponentContract.FilterComponentDependencies dependencies;

  private DaggerFilterComponent(FilterComponentContract.FilterModule filterModuleParam,
      FilterComponentContract.FilterComponentDependencies filterComponentDependenciesParam) {
    this.dependencies = filterComponentDependenciesParam;
    initialize(filterModuleParam, filterComponentDependenciesParam);
  }

  public static FilterComponentBuilder builder() {
    return new FilterComponentBuilder();
  }

  private void initialize(final FilterComponentContract.FilterModule filterModuleParam,
      final FilterComponentContract.FilterComponentDependencies filterComponentDependenciesParam) {
    this.contextProvider = DoubleCheck.provider(FilterProvider.create(filterModuleParam));
  }

  @CanIgnoreReturnValue
  private FilterController injectController(FilterController instance) {
    PresenterInjector.setPresenter(instance, contextProvider.get());
    // Each value from the dependencies object is checked before it is stored. A null throws
    // NullPointerException with the message shown and leaves the controller partly filled, because
    // the earlier fields are already set.
    FilterControllerInjector.setActivity(instance, Preconditions.checkNotNull(dependencies.activity(), "Cannot return null from a non-@Nullable component method"));
    FilterControllerInjector.setEditableVideo(instance, Preconditions.checkNotNull(dependencies.editableVideo(), "Cannot return null from a non-@Nullable component method"));
    FilterControllerInjector.setShowFilterTips(instance, Preconditions.checkNotNull(dependencies.showFilterTips(), "Cannot return null from a non-@Nullable component method"));
    FilterControllerInjector.setSwipeFilter(instance, Preconditions.checkNotNull(dependencies.swipeFilter(), "Cannot return null from a non-@Nullable component method"));
    FilterControllerInjector.setVideoPlayer(instance, Preconditions.checkNotNull(dependencies.videoPlayer(), "Cannot return null from a non-@Nullable component method"));
    FilterControllerInjector.setFilterEditor(instance, Preconditions.checkNotNull(dependencies.filterEditor(), "Cannot return null from a non-@Nullable component method"));
    // parentName is stored with no null check, so a null from the dependencies reaches the
    // controller unchanged.
    FilterControllerInjector.setParentName(instance, dependencies.parentName());
    return instance;
  }

  @Override
  public void inject(FilterController controller) {
    injectController(controller);
  }

  public static final class FilterComponentBuilder {
    private FilterComponentContract.FilterModule module;

    private FilterComponentContract.FilterComponentDependencies dependencies;

    private FilterComponentBuilder() {
    }

    public FilterComponentBuilder setModule(FilterComponentContract.FilterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public FilterComponentBuilder setDependencies(
        FilterComponentContract.FilterComponentDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * If setModule or setDependencies was never called, checkBuilderRequirement throws
     * IllegalStateException naming the missing type. Calling a setter again just replaces the
     * earlier value.
     */
    public FilterComponentContract.Component build() {
      Preconditions.checkBuilderRequirement(module, FilterComponentContract.FilterModule.class);
      Preconditions.checkBuilderRequirement(dependencies, FilterComponentContract.FilterComponentDependencies.class);
      return new DaggerFilterComponent(module, dependencies);
    }
  }
}
