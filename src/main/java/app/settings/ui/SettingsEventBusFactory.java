/*
 * Supplies a HostActivity by calling the Settings module's provideActivity(). A null result is
 * turned into a NullPointerException with a fixed message; SettingsComponent's DoubleCheck makes
 * the call happen once per component.
 */
package app.settings.ui;

import app.base.HostActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsEventBusFactory implements Factory<HostActivity> {
  private final SettingsBuilder.Module module;

  public SettingsEventBusFactory(SettingsBuilder.Module module) {
    this.module = module;
  }

  @Override
  public HostActivity get() {
    return provideEventBus(module);
  }

  public static SettingsEventBusFactory create(SettingsBuilder.Module module) {
    return new SettingsEventBusFactory(module);
  }

  public static HostActivity provideEventBus(SettingsBuilder.Module instance) {
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
