/*
 * Supplies the LoginRepository binding from the router's repo() on each get(). A null repository
 * throws NullPointerException here rather than reaching the page's repo field.
 */
package app.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideRepoFactory implements Factory<LoginRepository> {
  private final LoginBuilder.LoginRouter module;

  public ProvideRepoFactory(LoginBuilder.LoginRouter module) {
    this.module = module;
  }

  @Override
  public LoginRepository get() {
    return provideRepo(module);
  }

  public static ProvideRepoFactory create(LoginBuilder.LoginRouter module) {
    return new ProvideRepoFactory(module);
  }

  public static LoginRepository provideRepo(LoginBuilder.LoginRouter instance) {
    return Preconditions.checkNotNull(instance.repo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
