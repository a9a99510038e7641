package capa.onekeystyle.di;

import capa.onekeystyle.di.StyleBuilder.StateModule;
import m.m.Factory;
import m.m.Preconditions;

/**
 * Calls adapter() on every get(); the component's DoubleCheck wrapper is what makes it a single
 * instance.
 */
public final class StyleAdapterFactory implements Factory<l.h.a.h_2> {
  private final StateModule module;

  public StyleAdapterFactory(StateModule module) {
    this.module = module;
  }

  @Override
  public l.h.a.h_2 get() {
    return provideAdapter(module);
  }

  public static StyleAdapterFactory create(StateModule module) {
    return new StyleAdapterFactory(module);
  }

  /**
   * A null adapter throws NullPointerException here and not later at first use.
   */
  public static l.h.a.h_2 provideAdapter(StateModule instance) {
    return Preconditions.checkNotNull(instance.adapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
