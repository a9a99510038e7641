/*
 * Supplies the HostActivity binding by calling the router's activity() on each get() and turning a
 * null result into a NullPointerException with a fixed message. Caching is left to
 * LoginComponent's DoubleCheck wrapper.
 */
package app.login;

import app.base.HostActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAccountFactory implements Factory<HostActivity> {
  private final LoginBuilder.LoginRouter module;

  public ProvideAccountFactory(LoginBuilder.LoginRouter module) {
    this.module = module;
  }

  @Override
  public HostActivity get() {
    return provideAccount(module);
  }

  public static ProvideAccountFactory create(LoginBuilder.LoginRouter module) {
    return new ProvideAccountFactory(module);
  }

  public static HostActivity provideAccount(LoginBuilder.LoginRouter instance) {
    return Preconditions.checkNotNull(instance.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
