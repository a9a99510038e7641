package app.capa.filter.adapter;

public final class AdapterProvider implements m.m.Factory<l.h.a.h_2> {
  private final FilterComponent.FilterModule module;

  public AdapterProvider(FilterComponent.FilterModule module) {
    this.module = module;
  }

  public static AdapterProvider create(FilterComponent.FilterModule module) {
    return new AdapterProvider(module);
  }

  /**
   * A null from the module's adapter method fails here and does not reach the caller.
   */
  public static l.h.a.h_2 provideAdapter(FilterComponent.FilterModule instance) {
    return m.m.Preconditions.checkNotNull(instance.provideFilterAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public l.h.a.h_2 get() {
    // This factory does no caching; each call goes back to the module.
    return provideAdapter(module);
  }
}
