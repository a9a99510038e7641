/*
 * Dagger factory for the ModeSelectAdapter returned by the module's provideItems. get goes through
 * the static providePagerAdapter, which rejects a null from the module with the given message.
 */
package app.capa.injection;

import app.capa.injection.SelectModeBuilder.SelectModeModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PagerAdapterFactory implements Factory<ModeSelectAdapter> {
  private final SelectModeModule module;

  public PagerAdapterFactory(SelectModeModule module) {
    this.module = module;
  }

  @Override
  public ModeSelectAdapter get() {
    return providePagerAdapter(module);
  }

  /**
   * Wraps the module without copying or checking it.
   */
  public static PagerAdapterFactory create(SelectModeModule module) {
    return new PagerAdapterFactory(module);
  }

  public static ModeSelectAdapter providePagerAdapter(SelectModeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideItems(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
