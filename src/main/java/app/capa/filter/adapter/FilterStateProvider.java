/*
 * Supplies a TextSelectAdapter from the module's provideFilterDataSource under the same rules as
 * the other factories here. A null result throws NullPointerException with the @Provides message,
 * and get() builds a new one on every call.
 */
package app.capa.filter.adapter;

import app.capa.download.TextSelectAdapter;

public final class FilterStateProvider implements dagger.internal.Factory<TextSelectAdapter> {
  private final FilterComponent.FilterModule module;

  public FilterStateProvider(FilterComponent.FilterModule module) {
    this.module = module;
  }

  public static FilterStateProvider create(FilterComponent.FilterModule module) {
    return new FilterStateProvider(module);
  }

  public static TextSelectAdapter provideState(FilterComponent.FilterModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideFilterDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TextSelectAdapter get() {
    return provideState(module);
  }
}
