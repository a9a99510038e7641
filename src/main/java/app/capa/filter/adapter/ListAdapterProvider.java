/*
 * Supplies the second MultiTypeAdapter from the module's provideTypeAdapter. It shares a type with
 * AdapterProvider's adapter, so FilterComponentImpl keeps the two apart by which factory it wraps.
 */
package app.capa.filter.adapter;

public final class ListAdapterProvider implements dagger.internal.Factory<com.drakeet.multitype.MultiTypeAdapter> {
  private final FilterComponent.FilterModule module;

  public ListAdapterProvider(FilterComponent.FilterModule module) {
    this.module = module;
  }

  public static ListAdapterProvider create(FilterComponent.FilterModule module) {
    return new ListAdapterProvider(module);
  }

  public static com.drakeet.multitype.MultiTypeAdapter provideListAdapter(FilterComponent.FilterModule instance) {
    // A null from provideTypeAdapter throws NullPointerException here.
    return dagger.internal.Preconditions.checkNotNull(instance.provideTypeAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public com.drakeet.multitype.MultiTypeAdapter get() {
    return provideListAdapter(module);
  }
}
