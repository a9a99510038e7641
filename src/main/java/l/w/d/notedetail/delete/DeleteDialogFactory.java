/*
 * Turns the delete module's provideDialog() into a Dagger Factory for the Dialog2 binding. Both
 * get() and the static provide call the module on every use, so sharing one dialog depends on the
 * DoubleCheck wrapper the component adds.
 */
package l.w.d.notedetail.delete;

import app.foundation.Dialog2;
import l.w.d.notedetail.delete.DeleteNoteBuilder.DeleteNoteModule;

import dagger.internal.Factory;

import static dagger.internal.Preconditions.checkNotNull;

public final class DeleteDialogFactory implements Factory<Dialog2> {
  private final DeleteNoteModule dependencies;

  public DeleteDialogFactory(DeleteNoteModule dependencies) {
    this.dependencies = dependencies;
  }

  public static DeleteDialogFactory create(DeleteNoteModule dependencies) {
    return new DeleteDialogFactory(dependencies);
  }

  public static Dialog2 provide(DeleteNoteModule dependencies) {
    return checkNotNull(dependencies.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Dialog2 get() {
    return provide(dependencies);
  }
}
