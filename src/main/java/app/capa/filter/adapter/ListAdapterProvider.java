package app.capa.filter.adapter;

/**
 * Factory for the type adapter; the component caches it the same way as the filter adapter.
 */
public final class ListAdapterProvider implements m.m.Factory<l.h.a.h_2> {
  private final FilterComponent.FilterModule module;

  public ListAdapterProvider(FilterComponent.FilterModule module) {
    this.module = module;
  }

  public static ListAdapterProvider create(FilterComponent.FilterModule module) {
    return new ListAdapterProvider(module);
  }

  /**
   * Null from provideTypeAdapter throws, so the controller's typeAdapter field is never null.
   */
  public static l.h.a.h_2 provideListAdapter(FilterComponent.FilterModule instance) {
    return m.m.Preconditions.checkNotNull(instance.provideTypeAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public l.h.a.h_2 get() {
    return provideListAdapter(module);
  }
}
