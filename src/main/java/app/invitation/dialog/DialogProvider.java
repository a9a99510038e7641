/*
 * Supplies the ImageDialog from InvitationModule.dialog(), and throws a NullPointerException if
 * the module returns null. get() delegates to the static provideDialog, which asks the module
 * again on every call. A single instance per component comes only from the DoubleCheck wrapper
 * around this factory.
 */
package app.invitation.dialog;

import app.dialog.ImageDialog;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialogProvider implements Factory<ImageDialog> {
  private final InvitationBuilder.InvitationModule module;

  public DialogProvider(InvitationBuilder.InvitationModule module) {
    this.module = module;
  }

  public static DialogProvider create(InvitationBuilder.InvitationModule module) {
    return new DialogProvider(module);
  }

  public static ImageDialog provideDialog(InvitationBuilder.InvitationModule instance) {
    return Preconditions.checkNotNull(instance.dialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ImageDialog get() {
    return provideDialog(module);
  }
}
