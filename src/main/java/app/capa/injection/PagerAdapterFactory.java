package app.capa.injection;

import app.capa.injection.SelectModeBuilder.SelectModeModule;
import m.m.Factory;
import m.m.Preconditions;

/**
 * Gets the mode pager adapter from the module on every get call.
 */
public final class PagerAdapterFactory implements Factory<ModeSelectAdapter> {
  private final SelectModeModule module;

  public PagerAdapterFactory(SelectModeModule module) {
    this.module = module;
  }

  @Override
  public ModeSelectAdapter get() {
    return providePagerAdapter(module);
  }

  public static PagerAdapterFactory create(SelectModeModule module) {
    return new PagerAdapterFactory(module);
  }

  /**
   * A null adapter from the module fails here instead of being injected.
   */
  public static ModeSelectAdapter providePagerAdapter(SelectModeModule instance) {
    return Preconditions.c(instance.providePagerAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
