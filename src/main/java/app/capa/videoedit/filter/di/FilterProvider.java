/*
 * Adapts the module's provideContext method to Dagger's Factory interface so the component can get
 * a FilterPresenter on demand.
 */
package app.capa.videoedit.filter.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilterProvider implements Factory<FilterPresenter> {
  private final FilterComponentContract.FilterModule module;

  public FilterProvider(FilterComponentContract.FilterModule module) {
    this.module = module;
  }

  public static FilterProvider create(FilterComponentContract.FilterModule module) {
    return new FilterProvider(module);
  }

  public static FilterPresenter provideContext(FilterComponentContract.FilterModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FilterPresenter get() {
    return provideContext(module);
  }
}
