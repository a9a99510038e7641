/*
 * Supplies the FilterBeautifyViewHolder that FilterComponentImpl sets as the controller's
 * presenter, by calling the module's provideFilterController. A null result throws
 * NullPointerException, and get() does not cache, so the one-per-component instance comes from the
 * DoubleCheck wrapper.
 */
package app.capa.filter.adapter;

public final class FilterConfigProvider implements dagger.internal.Factory<FilterBeautifyViewHolder> {
  private final FilterComponent.FilterModule module;

  public FilterConfigProvider(FilterComponent.FilterModule module) {
    this.module = module;
  }

  public static FilterConfigProvider create(FilterComponent.FilterModule module) {
    return new FilterConfigProvider(module);
  }

  public static FilterBeautifyViewHolder provideConfig(FilterComponent.FilterModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideFilterController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FilterBeautifyViewHolder get() {
    return provideConfig(module);
  }
}
