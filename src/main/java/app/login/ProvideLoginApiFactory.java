/*
 * Supplies the LoginApi binding, which LoginComponent sets as the page presenter. It calls the
 * router's loginApi() on each get() and rejects null with a NullPointerException.
 */
package app.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLoginApiFactory implements Factory<LoginApi> {
  private final LoginBuilder.LoginRouter module;

  public ProvideLoginApiFactory(LoginBuilder.LoginRouter module) {
    this.module = module;
  }

  @Override
  public LoginApi get() {
    return provideLoginApi(module);
  }

  public static ProvideLoginApiFactory create(LoginBuilder.LoginRouter module) {
    return new ProvideLoginApiFactory(module);
  }

  public static LoginApi provideLoginApi(LoginBuilder.LoginRouter instance) {
    return Preconditions.checkNotNull(instance.loginApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
