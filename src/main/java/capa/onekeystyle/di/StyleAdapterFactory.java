/*
 * Supplies the MultiTypeAdapter by calling StateModule.adapter() on each get(); StyleComponent
 * wraps this in DoubleCheck so the adapter is built once per component.
 */
package capa.onekeystyle.di;

import capa.onekeystyle.di.StyleBuilder.StateModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StyleAdapterFactory implements Factory<com.drakeet.multitype.MultiTypeAdapter> {
  private final StateModule module;

  public StyleAdapterFactory(StateModule module) {
    this.module = module;
  }

  @Override
  public com.drakeet.multitype.MultiTypeAdapter get() {
    return provideAdapter(module);
  }

  public static StyleAdapterFactory create(StateModule module) {
    return new StyleAdapterFactory(module);
  }

  /**
   * A null from adapter() throws NullPointerException here, which is why StyleComponent does not
   * check the adapter again.
   */
  public static com.drakeet.multitype.MultiTypeAdapter provideAdapter(StateModule instance) {
    return Preconditions.checkNotNull(instance.adapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
