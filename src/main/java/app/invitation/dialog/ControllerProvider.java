/*
 * Supplies the InvitationPresenter that InvitationModule.presenter() returns, and throws a
 * NullPointerException if that method returns null. Each get() asks the module again. Caching
 * comes only from wrapping this factory, as InvitationDialogComponent does with DoubleCheck.
 */
package app.invitation.dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControllerProvider implements Factory<InvitationPresenter> {
  private final InvitationBuilder.InvitationModule module;

  public ControllerProvider(InvitationBuilder.InvitationModule module) {
    this.module = module;
  }

  public static ControllerProvider create(InvitationBuilder.InvitationModule module) {
    return new ControllerProvider(module);
  }

  public static InvitationPresenter provideController(
      InvitationBuilder.InvitationModule instance) {
    return Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InvitationPresenter get() {
    return provideController(module);
  }
}
