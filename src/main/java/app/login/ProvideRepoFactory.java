package app.login;

import com.app.login.EngageBarController.LoginModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the LoginRepository binding, calling the module on every get() unless it is wrapped.
 */
public final class ProvideRepoFactory implements Factory<LoginRepository> {
  private final LoginModule module;

  public ProvideRepoFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginRepository get() {
    return provideRepo(module);
  }

  public static ProvideRepoFactory create(LoginModule module) {
    return new ProvideRepoFactory(module);
  }

  /**
   * Throws a NullPointerException if the module's repo() returns null; the binding is declared
   * non-nullable.
   */
  public static LoginRepository provideRepo(LoginModule instance) {
    return Preconditions.checkNotNull(instance.repo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
