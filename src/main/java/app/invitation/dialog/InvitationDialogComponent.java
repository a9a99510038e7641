/*
 * Wires an InvitationController. build() requires both an InvitationModule and a Dependency,
 * initialize wraps the three module factories in DoubleCheck, and inject copies their values into
 * the controller's fields. Because the providers are memoized, every controller injected by one
 * component gets the same presenter, dialog and invitation info, each taken from the module on
 * first use. A new component from a new Builder asks the module afresh.
 */
package app.invitation.dialog;

import app.core.controller.PresenterInjector;
import app.dialog.ImageDialog;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.lorvodex.top.invitation.bean.InvitationInfo;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InvitationDialogComponent implements InvitationBuilder.InvitationComponent {
  private Provider<InvitationPresenter> controllerProvider;

  private Provider<ImageDialog> dialogProvider;

  private Provider<InvitationInfo> invitationInfoProvider;

  private InvitationDialogComponent(InvitationBuilder.InvitationModule dialogModuleParam,
      InvitationBuilder.Dependency controllerModuleParam) {

    initialize(dialogModuleParam, controllerModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final InvitationBuilder.InvitationModule dialogModule,
      final InvitationBuilder.Dependency controllerModuleParam) {
    // DoubleCheck keeps the first result its delegate returns, so later get() calls hand back that
    // object without calling the module again. Wrapping does not call the module yet.
    this.controllerProvider = DoubleCheck.provider(ControllerProvider.create(dialogModule));
    this.dialogProvider = DoubleCheck.provider(DialogProvider.create(dialogModule));
    this.invitationInfoProvider = DoubleCheck.provider(InvitationInfoProvider.create(dialogModule));

  }

  @CanIgnoreReturnValue
  private InvitationController injectDialog(InvitationController instance) {
    // Sets the presenter first through PresenterInjector, then the dialog and info through
    // DialogMembersInjector's static setters. This matches DialogMembersInjector.injectMembers, so
    // both paths leave the controller in the same state.
    PresenterInjector.setPresenter(instance, controllerProvider.get());
    DialogMembersInjector.setDialog(instance, dialogProvider.get());
    DialogMembersInjector.setInvitationInfo(instance, invitationInfoProvider.get());
    return instance;
  }

  @Override
  public void inject(InvitationController instance) {
    injectDialog(instance);

  }

  public static final class Builder {
    private InvitationBuilder.InvitationModule dialogModule;

    private InvitationBuilder.Dependency controllerModule;

    private Builder() {
    }

    public InvitationBuilder.InvitationComponent build() {
      // Throws an IllegalStateException naming the missing module class when setDialogModule or
      // setControllerModule was never called.
      Preconditions.checkBuilderRequirement(dialogModule, InvitationBuilder.InvitationModule.class);
      Preconditions.checkBuilderRequirement(controllerModule, InvitationBuilder.Dependency.class);
      return new InvitationDialogComponent(dialogModule, controllerModule);
    }

    public Builder setDialogModule(
        InvitationBuilder.InvitationModule dialogModule) {
      // Rejects null here with a NullPointerException, so a null seen in build() can only mean the
      // setter was skipped.
      this.dialogModule = Preconditions.checkNotNull(dialogModule);
      return this;
    }

    public Builder setControllerModule(
        InvitationBuilder.Dependency controllerModule) {
      this.controllerModule = Preconditions.checkNotNull(controllerModule);
      return this;
    }
  }
}
