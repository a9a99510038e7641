/*
 * Supplies a FilterResource by calling the module's provideFilterSectionData and throwing
 * NullPointerException if it returns null. Each get() calls the module again, since the factory
 * keeps no instance of its own.
 */
package app.capa.filter.adapter;

import capa.gpu.image.FilterResource;

public final class FilterProvider implements dagger.internal.Factory<FilterResource> {
  private final FilterComponent.FilterModule module;

  public FilterProvider(FilterComponent.FilterModule module) {
    this.module = module;
  }

  public static FilterProvider create(FilterComponent.FilterModule module) {
    return new FilterProvider(module);
  }

  public static FilterResource provideFilter(FilterComponent.FilterModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideFilterSectionData(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FilterResource get() {
    return provideFilter(module);
  }
}
