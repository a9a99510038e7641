/*
 * Supplies the Dialog2 injected into the secret-change controller by reading the module's
 * getDialog, going back to the module on every get call.
 */
package app.settings.secret.change;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialogFactory implements Factory<app.foundation.Dialog2> {
  private final SecretChangeRouter.SecretChangeModule module;

  public DialogFactory(SecretChangeRouter.SecretChangeModule module) {
    this.module = module;
  }

  public static DialogFactory create(SecretChangeRouter.SecretChangeModule module) {
    return new DialogFactory(module);
  }

  /**
   * Throws NullPointerException if the module yields no dialog, so the controller's dialog field
   * is never set to null through this path.
   */
  public static app.foundation.Dialog2 provideDialog(SecretChangeRouter.SecretChangeModule module) {
    return Preconditions.checkNotNull(module.getDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public app.foundation.Dialog2 get() {
    return provideDialog(module);
  }
}
