/*
 * Supplies the home-header list adapter. get() forwards to the static provideAdapter, which takes
 * the module's provideHelper() result, rejects null with a NullPointerException and caches
 * nothing.
 */
package app.index.header.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HeaderAdapterProvider implements Factory<com.drakeet.multitype.MultiTypeAdapter> {


  private final HomeHeaderBuilder.HomeHeaderModule component;

  public HeaderAdapterProvider(HomeHeaderBuilder.HomeHeaderModule component) {
    this.component = component;
  }

  public static com.drakeet.multitype.MultiTypeAdapter provideAdapter(HomeHeaderBuilder.HomeHeaderModule instance) {
    return Preconditions.checkNotNull(instance.provideHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Used by HomeHeaderComponent, which wraps this factory in DoubleCheck so the adapter is created
   * once per component.
   */
  public static HeaderAdapterProvider create(
      HomeHeaderBuilder.HomeHeaderModule component) {
    return new HeaderAdapterProvider(component);
  }

  @Override
  public com.drakeet.multitype.MultiTypeAdapter get() {
    return provideAdapter(component);
  }
}
