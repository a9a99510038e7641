/*
 * Builds the filter controller's dependency graph from a FilterModule and a FilterDependencies
 * object and writes it into a FilterController. The Builder requires both inputs. Construction
 * then wraps three module factories in caching providers, so the presenter and both adapters are
 * created once per component and reused by every inject call. inject fills the controller through
 * FilterControllerMembersInjector's static setters. The adapters and presenter come from those
 * cached providers, while the event subjects, activity and parent name are read straight from
 * FilterDependencies on each call.
 */
package app.capa.filter.adapter;

import app.core.controller.PresenterInjector;

public final class FilterComponentImpl implements FilterComponent.FilterDaggerComponent {
  /**
   * Despite its name, this holds the FilterDependencies; the FilterModule is read only during
   * initialize and is not kept.
   */
  private final FilterComponent.FilterDependencies module;

  private javax.inject.Provider<FilterBeautifyViewHolder> configProvider;

  private javax.inject.Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider;

  private javax.inject.Provider<com.drakeet.multitype.MultiTypeAdapter> listAdapterProvider;

  private FilterComponentImpl(FilterComponent.FilterModule filterModuleParam, FilterComponent.FilterDependencies filterDependenciesParam) {
    this.module = filterDependenciesParam;
    initialize(filterModuleParam, filterDependenciesParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final FilterComponent.FilterModule filterModuleParam,
      final FilterComponent.FilterDependencies filterDependenciesParam) {
    // DoubleCheck calls the wrapped factory on the first get() and returns that same object
    // afterwards. Without it, each inject would ask provideFilterController, provideFilterAdapter
    // or provideTypeAdapter for a new instance.
    this.configProvider = dagger.internal.DoubleCheck.provider(FilterConfigProvider.create(filterModuleParam));
    this.adapterProvider = dagger.internal.DoubleCheck.provider(AdapterProvider.create(filterModuleParam));
    this.listAdapterProvider = dagger.internal.DoubleCheck.provider(ListAdapterProvider.create(filterModuleParam));
  }

  @com.google.errorprone.annotations.CanIgnoreReturnValue
  private FilterController injectFilterController(FilterController instance) {
    PresenterInjector.setPresenter(instance, configProvider.get());
    // Each dependency getter is called again on every injection. A null result throws
    // NullPointerException with this message before the later fields are set, which leaves the
    // controller partly filled.
    FilterControllerMembersInjector.setFilterSeekbarOnProgressChanged(instance, dagger.internal.Preconditions.checkNotNull(module.getSeekBarProgressEvents(), "Cannot return null from a non-@Nullable component method"));
    FilterControllerMembersInjector.setSeekbarStatus(instance, dagger.internal.Preconditions.checkNotNull(module.getSeekBarStatusEvents(), "Cannot return null from a non-@Nullable component method"));
    FilterControllerMembersInjector.setActivity(instance, dagger.internal.Preconditions.checkNotNull(module.getScopeProvider(), "Cannot return null from a non-@Nullable component method"));
    FilterControllerMembersInjector.setOnFilterSelected(instance, dagger.internal.Preconditions.checkNotNull(module.getSelectFilterEvents(), "Cannot return null from a non-@Nullable component method"));
    FilterControllerMembersInjector.setOnFilterApplyAll(instance, dagger.internal.Preconditions.checkNotNull(module.getApplyAllEvents(), "Cannot return null from a non-@Nullable component method"));
    FilterControllerMembersInjector.setCleanEffectEvent(instance, dagger.internal.Preconditions.checkNotNull(module.getCleanEffectEvent(), "Cannot return null from a non-@Nullable component method"));
    FilterControllerMembersInjector.setSwipeFilter(instance, dagger.internal.Preconditions.checkNotNull(module.getSwipeFilterEvents(), "Cannot return null from a non-@Nullable component method"));
    FilterControllerMembersInjector.setInitParamChange(instance, dagger.internal.Preconditions.checkNotNull(module.getParamsInitEvent(), "Cannot return null from a non-@Nullable component method"));
    FilterControllerMembersInjector.setApplyFilterAllPicEvent(instance, dagger.internal.Preconditions.checkNotNull(module.getApplyAllPicEvents(), "Cannot return null from a non-@Nullable component method"));
    FilterControllerMembersInjector.setFilterAdapter(instance, adapterProvider.get());
    FilterControllerMembersInjector.setTypeAdapter(instance, listAdapterProvider.get());
    // The parent name is the one value passed without a null check, so a null from getParentName
    // reaches the controller's field as null.
    FilterControllerMembersInjector.setParentName(instance, module.getParentName());
    return instance;
  }

  @Override
  public void inject(FilterController filterController) {
    injectFilterController(filterController);
  }

  public static final class Builder {
    private FilterComponent.FilterModule dependencies;

    private FilterComponent.FilterDependencies extraDependencies;

    private Builder() {
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when either setter was never called;
     * neither input has a default.
     */
    public FilterComponent.FilterDaggerComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(dependencies,  FilterComponent.FilterModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(extraDependencies,  FilterComponent.FilterDependencies.class);
      return new FilterComponentImpl(dependencies, extraDependencies);
    }

    /**
     * Rejects null at once with NullPointerException; a second call replaces the module given
     * earlier.
     */
    public Builder setDependencies(FilterComponent.FilterModule dependencies) {
      this.dependencies = dagger.internal.Preconditions.checkNotNull(dependencies);
      return this;
    }

    public Builder setExtraDependencies(FilterComponent.FilterDependencies extraDependencies) {
      this.extraDependencies = dagger.internal.Preconditions.checkNotNull(extraDependencies);
      return this;
    }
  }
}
