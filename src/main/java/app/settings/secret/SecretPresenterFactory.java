/*
 * Supplies a SecretPresenter by calling the Secret module's providePresenter(), and fails with a
 * NullPointerException if that returns null. SecretComponent caches it so one presenter serves the
 * component.
 */
package app.settings.secret;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecretPresenterFactory implements Factory<SecretPresenter> {
  private final SecretBuilder.Module module;

  public SecretPresenterFactory(SecretBuilder.Module module) {
    this.module = module;
  }

  @Override
  public SecretPresenter get() {
    return providePresenter(module);
  }

  public static SecretPresenterFactory create(SecretBuilder.Module module) {
    return new SecretPresenterFactory(module);
  }

  public static SecretPresenter providePresenter(SecretBuilder.Module instance) {
    return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
