/*
 * Adapts the module's providePresenter() into a Factory of EntrancePresenter, which
 * EntranceComponent caches with DoubleCheck.
 */
package capa.top.entrance.presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EntranceControllerProvider implements Factory<EntrancePresenter> {
  private final CapaEntranceBuilder.CapaEntranceModule module;

  public EntranceControllerProvider(CapaEntranceBuilder.CapaEntranceModule module) {
    this.module = module;
  }

  public static EntranceControllerProvider create(CapaEntranceBuilder.CapaEntranceModule module) {
    return new EntranceControllerProvider(module);
  }

  public static EntrancePresenter providePresenter(CapaEntranceBuilder.CapaEntranceModule instance) {
    // A null from the module throws NullPointerException with this message. This class keeps no
    // cache, so each get() reaches providePresenter() again.
    return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EntrancePresenter get() {
    return providePresenter(module);
  }
}
