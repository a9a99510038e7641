/*
 * Supplies the filter list's MultiTypeAdapter by calling the FilterModule's provideFilterAdapter
 * and refusing a null result; get() keeps no instance, so each call reaches the module again.
 */
package app.capa.filter.adapter;

public final class AdapterProvider implements dagger.internal.Factory<com.drakeet.multitype.MultiTypeAdapter> {
  private final FilterComponent.FilterModule module;

  public AdapterProvider(FilterComponent.FilterModule module) {
    this.module = module;
  }

  public static AdapterProvider create(FilterComponent.FilterModule module) {
    return new AdapterProvider(module);
  }

  public static com.drakeet.multitype.MultiTypeAdapter provideAdapter(FilterComponent.FilterModule instance) {
    // checkNotNull throws NullPointerException with this message when the module returns null.
    return dagger.internal.Preconditions.checkNotNull(instance.provideFilterAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public com.drakeet.multitype.MultiTypeAdapter get() {
    return provideAdapter(module);
  }
}
