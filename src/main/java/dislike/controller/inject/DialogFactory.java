/*
 * Supplies the Dialog2 instance from the dialog module's provideDialog on each get, for the dialog
 * controller's dialog field.
 */
package dislike.controller.inject;

import app.foundation.Dialog2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialogFactory implements Factory<Dialog2> {
  private final DislikeDialogBuilder.DislikeDialogModule module;

  public DialogFactory(DislikeDialogBuilder.DislikeDialogModule module) {
    this.module = module;
  }

  public static DialogFactory create(DislikeDialogBuilder.DislikeDialogModule module) {
    return new DialogFactory(module);
  }

  public static Dialog2 provideDialog(DislikeDialogBuilder.DislikeDialogModule module) {
    // If the module returns null, the NullPointerException is raised here.
    return Preconditions.checkNotNull(module.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Dialog2 get() {
    return provideDialog(module);
  }
}
