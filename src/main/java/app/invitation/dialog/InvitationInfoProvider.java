/*
 * Supplies the InvitationInfo from InvitationModule.invitationInfo(), and throws a
 * NullPointerException when the module returns null. Both get() and the static
 * provideInvitationInfo ask the module on each call. InvitationDialogComponent wraps this factory
 * in DoubleCheck, so the info is fetched only once per component.
 */
package app.invitation.dialog;

import com.lorvodex.top.invitation.bean.InvitationInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvitationInfoProvider implements Factory<InvitationInfo> {
  private final InvitationBuilder.InvitationModule module;

  public InvitationInfoProvider(InvitationBuilder.InvitationModule module) {
    this.module = module;
  }

  public static InvitationInfoProvider create(InvitationBuilder.InvitationModule module) {
    return new InvitationInfoProvider(module);
  }

  public static InvitationInfo provideInvitationInfo(InvitationBuilder.InvitationModule instance) {
    return Preconditions.checkNotNull(instance.invitationInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InvitationInfo get() {
    return provideInvitationInfo(module);
  }
}
