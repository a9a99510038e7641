/*
 * Adapts the module's provideContext method to Dagger's Factory interface so the entrance
 * component can get an EntrancePresenter2 when asked.
 */
package capa.videoedit.entrance.presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EntranceProvider implements Factory<EntrancePresenter2> {
  private final EntranceComponentContract.EntranceModule module;

  public EntranceProvider(EntranceComponentContract.EntranceModule module) {
    this.module = module;
  }

  public static EntranceProvider create(EntranceComponentContract.EntranceModule module) {
    return new EntranceProvider(module);
  }

  public static EntrancePresenter2 provideContext(EntranceComponentContract.EntranceModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EntrancePresenter2 get() {
    return provideContext(module);
  }
}
