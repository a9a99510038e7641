/*
 * Dagger factory that supplies the HostActivity taken from SelectModeModule. get delegates to the
 * static provideActivity, which fails with the given message if the module returns null.
 */
package app.capa.injection;

import app.base.HostActivity;
import app.capa.injection.SelectModeBuilder.SelectModeModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<HostActivity> {
  private final SelectModeModule module;

  public ActivityFactory(SelectModeModule module) {
    this.module = module;
  }

  @Override
  public HostActivity get() {
    return provideActivity(module);
  }

  /**
   * Each call makes a new factory; the module is not checked for null here.
   */
  public static ActivityFactory create(SelectModeModule module) {
    return new ActivityFactory(module);
  }

  public static HostActivity provideActivity(SelectModeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
