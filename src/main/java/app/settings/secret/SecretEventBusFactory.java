/*
 * Supplies a HostActivity by calling the Secret module's provideActivity(). A null result becomes
 * a NullPointerException with a fixed message; SecretComponent's DoubleCheck limits the call to
 * once per component.
 */
package app.settings.secret;

import app.base.HostActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecretEventBusFactory implements Factory<HostActivity> {
  private final SecretBuilder.Module module;

  public SecretEventBusFactory(SecretBuilder.Module module) {
    this.module = module;
  }

  @Override
  public HostActivity get() {
    return provideEventBus(module);
  }

  public static SecretEventBusFactory create(SecretBuilder.Module module) {
    return new SecretEventBusFactory(module);
  }

  public static HostActivity provideEventBus(SecretBuilder.Module instance) {
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
