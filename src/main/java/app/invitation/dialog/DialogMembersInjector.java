/*
 * Fills the three injected fields of an InvitationController from three providers. The presenter
 * goes through PresenterInjector, and the dialog and invitation info go through this class's
 * static setters. InvitationDialogComponent calls those same setters with its own cached
 * providers, so a change to how a field is assigned here affects both injection paths.
 */
package app.invitation.dialog;

import com.lorvodex.top.invitation.bean.InvitationInfo;

import app.core.controller.PresenterInjector;
import app.dialog.ImageDialog;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class DialogMembersInjector implements MembersInjector<InvitationController> {
  /**
   * Each provider is queried once per injectMembers call. Whether repeated calls return the same
   * object depends on how the caller built the provider.
   */
  private final Provider<InvitationPresenter> controllerProvider;

  private final Provider<ImageDialog> dialogProvider;

  private final Provider<InvitationInfo> invitationInfoProvider;

  public DialogMembersInjector(Provider<InvitationPresenter> controllerProvider,
      Provider<ImageDialog> dialogProvider, Provider<InvitationInfo> invitationInfoProvider) {
    this.controllerProvider = controllerProvider;
    this.dialogProvider = dialogProvider;
    this.invitationInfoProvider = invitationInfoProvider;
  }

  public static MembersInjector<InvitationController> create(
      Provider<InvitationPresenter> controllerProvider, Provider<ImageDialog> dialogProvider,
      Provider<InvitationInfo> invitationInfoProvider) {
    return new DialogMembersInjector(controllerProvider, dialogProvider, invitationInfoProvider);
  }

  @InjectedFieldSignature("com.lorvodex.top.invitation.dialog.InvitationDialogController.dialog")
  public static void setDialog(InvitationController instance, ImageDialog dialog) {
    // Stores the value as given, with no null check of its own. When the value comes from the
    // factories in this package, null has already been rejected.
    instance.dialog = dialog;
  }

  @InjectedFieldSignature("com.lorvodex.top.invitation.dialog.InvitationDialogController.invitationInfo")
  public static void setInvitationInfo(InvitationController instance,
      InvitationInfo invitationInfo) {
    instance.invitationInfo = invitationInfo;
  }

  @Override
  public void injectMembers(InvitationController instance) {
    // Sets the presenter first, then the dialog, then the invitation info, the same order as
    // injectDialog in InvitationDialogComponent. If a provider throws, the fields set before it
    // keep their values.
    PresenterInjector.setPresenter(instance, controllerProvider.get());
    setDialog(instance, dialogProvider.get());
    setInvitationInfo(instance, invitationInfoProvider.get());
  }
}
