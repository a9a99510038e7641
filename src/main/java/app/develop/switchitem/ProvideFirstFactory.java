/*
 * Supplies the switch item's SwitchPresenter by calling the module's providePresenter each time
 * get runs, while caching is left to the component's DoubleCheck wrapper.
 */
package app.develop.switchitem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFirstFactory implements Factory<SwitchPresenter> {
  private final SwitchItemRouter.SwitchItemModule module;

  public ProvideFirstFactory(SwitchItemRouter.SwitchItemModule module) {
    this.module = module;
  }

  @Override
  public SwitchPresenter get() {
    return provideFirst(module);
  }

  public static ProvideFirstFactory create(SwitchItemRouter.SwitchItemModule module) {
    return new ProvideFirstFactory(module);
  }

  public static SwitchPresenter provideFirst(SwitchItemRouter.SwitchItemModule instance) {
    // A null presenter from the module throws NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
