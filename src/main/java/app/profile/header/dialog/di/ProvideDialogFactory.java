/*
 * Adapts the more-operate module to a Factory of the dialog. get() delegates to the static
 * provideDialog, which calls the module and throws NullPointerException with the message shown if
 * it returns null.
 */
package app.profile.header.dialog.di;

import app.profile.header.dialog.di.UserInfoMoreOperateBuilder.MoreOperateModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDialogFactory implements Factory<app.foundation.Dialog2> {
  private final MoreOperateModule module;

  public ProvideDialogFactory(MoreOperateModule module) {
    this.module = module;
  }

  @Override
  public app.foundation.Dialog2 get() {
    // Each call goes back to the module; the component adds DoubleCheck caching on top.
    return provideDialog(module);
  }

  public static ProvideDialogFactory create(MoreOperateModule module) {
    return new ProvideDialogFactory(module);
  }

  public static app.foundation.Dialog2 provideDialog(MoreOperateModule instance) {
    return Preconditions.checkNotNull(instance.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
