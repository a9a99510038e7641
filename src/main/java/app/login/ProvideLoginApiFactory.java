package app.login;

import com.app.login.EngageBarController.LoginModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the LoginApi binding; each get() asks the module again, and caching is left to the
 * caller.
 */
public final class ProvideLoginApiFactory implements Factory<LoginApi> {
  private final LoginModule module;

  public ProvideLoginApiFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginApi get() {
    return provideLoginApi(module);
  }

  public static ProvideLoginApiFactory create(LoginModule module) {
    return new ProvideLoginApiFactory(module);
  }

  /**
   * Fails fast with a NullPointerException if the module's loginApi() returns null, since the
   * binding is not nullable.
   */
  public static LoginApi provideLoginApi(LoginModule instance) {
    return Preconditions.checkNotNull(instance.loginApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
