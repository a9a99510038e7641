/*
 * Supplies the SecretChangeInteractor that becomes the controller's presenter, asking the module
 * again on every get. Sharing comes only from the DoubleCheck wrapper in SecretChangeComponent.
 */
package app.settings.secret.change;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControllerFactory implements Factory<SecretChangeInteractor> {
  private final SecretChangeRouter.SecretChangeModule module;

  public ControllerFactory(SecretChangeRouter.SecretChangeModule module) {
    this.module = module;
  }

  public static ControllerFactory create(SecretChangeRouter.SecretChangeModule module) {
    return new ControllerFactory(module);
  }

  /**
   * Static form, callable without a factory instance; a null from provideInteractor fails at once
   * with NullPointerException.
   */
  public static SecretChangeInteractor provideController(
      SecretChangeRouter.SecretChangeModule module) {
    return Preconditions.checkNotNull(module.provideInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SecretChangeInteractor get() {
    return provideController(module);
  }
}
