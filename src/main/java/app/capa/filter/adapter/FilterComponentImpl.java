package app.capa.filter.adapter;

import app.core.controller.PresenterInjector;

/**
 * Component that injects a FilterController from one module and one dependencies object; both are
 * required when the builder builds it.
 */
public final class FilterComponentImpl implements FilterComponent.FilterDaggerComponent {
  private final FilterComponent.FilterDependencies module;

  /**
   * Each provider is wrapped once in DoubleCheck, so each module method runs at most once per
   * component and later injections share that result.
   */
  private q.b.Provider<FilterBeautifyViewHolder> configProvider;

  private q.b.Provider<l.h.a.h_2> adapterProvider;

  private q.b.Provider<l.h.a.h_2> listAdapterProvider;

  private FilterComponentImpl(FilterComponent.FilterModule filterModuleParam, FilterComponent.FilterDependencies filterDependenciesParam) {
    this.module = filterDependenciesParam;
    initialize(filterModuleParam, filterDependenciesParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final FilterComponent.FilterModule filterModuleParam,
      final FilterComponent.FilterDependencies filterDependenciesParam) {
    // All three providers read only the module; none reads the dependencies object.
    this.configProvider = m.m.DoubleCheck.provider(FilterConfigProvider.create(filterModuleParam));
    this.adapterProvider = m.m.DoubleCheck.provider(AdapterProvider.create(filterModuleParam));
    this.listAdapterProvider = m.m.DoubleCheck.provider(ListAdapterProvider.create(filterModuleParam));
  }

  @l.m.c.a.CanIgnoreReturnValue
  private FilterController injectFilterController(FilterController instance) {
    // The presenter is set first, before the event sources, the adapters and the parent name.
    PresenterInjector.setPresenter(instance, configProvider.get());
    // Every event source from the dependencies object is null-checked, so a null from one of these
    // getters fails injection at this point and not later inside the controller.
    FilterControllerMembersInjector.setFilterSeekbarOnProgressChanged(instance, m.m.Preconditions.checkNotNull(module.getSeekBarProgressEvents(), "Cannot return null from a non-@Nullable component method"));
    FilterControllerMembersInjector.setSeekbarStatus(instance, m.m.Preconditions.checkNotNull(module.getSeekBarStatusEvents(), "Cannot return null from a non-@Nullable component method"));
    FilterControllerMembersInjector.setActivity(instance, m.m.Preconditions.checkNotNull(module.getScopeProvider(), "Cannot return null from a non-@Nullable component method"));
    FilterControllerMembersInjector.setOnFilterSelected(instance, m.m.Preconditions.checkNotNull(module.getSelectFilterEvents(), "Cannot return null from a non-@Nullable component method"));
    FilterControllerMembersInjector.setOnFilterApplyAll(instance, m.m.Preconditions.checkNotNull(module.getApplyAllEvents(), "Cannot return null from a non-@Nullable component method"));
    FilterControllerMembersInjector.setCleanEffectEvent(instance, m.m.Preconditions.checkNotNull(module.getCleanEffectEvent(), "Cannot return null from a non-@Nullable component method"));
    FilterControllerMembersInjector.setSwipeFilter(instance, m.m.Preconditions.checkNotNull(module.getSwipeFilterEvents(), "Cannot return null from a non-@Nullable component method"));
    FilterControllerMembersInjector.setInitParamChange(instance, m.m.Preconditions.checkNotNull(module.getParamsInitEvent(), "Cannot return null from a non-@Nullable component method"));
    FilterControllerMembersInjector.setApplyFilterAllPicEvent(instance, m.m.Preconditions.checkNotNull(module.getApplyAllPicEvents(), "Cannot return null from a non-@Nullable component method"));
    // Both adapter providers are cached, so every controller injected by this component gets the
    // same two adapter objects.
    FilterControllerMembersInjector.setFilterAdapter(instance, adapterProvider.get());
    FilterControllerMembersInjector.setTypeAdapter(instance, listAdapterProvider.get());
    // The parent name is the one value passed without a null check, so null can reach the
    // controller.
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

    public FilterComponent.FilterDaggerComponent build() {
      // Fails here if either setter was never called, so a half-set builder never yields a
      // component.
      m.m.Preconditions.checkBuilderRequirement(dependencies,  FilterComponent.FilterModule.class);
      m.m.Preconditions.checkBuilderRequirement(extraDependencies,  FilterComponent.FilterDependencies.class);
      return new FilterComponentImpl(dependencies, extraDependencies);
    }

    public Builder setDependencies(FilterComponent.FilterModule dependencies) {
      // Rejects null at once, so the fault shows at the call that set it.
      this.dependencies = m.m.Preconditions.checkNotNull(dependencies);
      return this;
    }

    public Builder setExtraDependencies(FilterComponent.FilterDependencies extraDependencies) {
      this.extraDependencies = m.m.Preconditions.checkNotNull(extraDependencies);
      return this;
    }
  }
}
