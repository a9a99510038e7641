/*
 * Factory for the UserInfo value. get() calls the static provideUserInfo, which reads the value
 * from the module and throws NullPointerException if the module returns null.
 */
package app.profile.header.dialog.di;

import app.entities2.UserInfo;

import app.profile.header.dialog.di.UserInfoMoreOperateBuilder.MoreOperateModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideUserInfoFactory implements Factory<UserInfo> {
  private final MoreOperateModule module;

  public ProvideUserInfoFactory(MoreOperateModule module) {
    this.module = module;
  }

  @Override
  public UserInfo get() {
    // No caching here. The component's DoubleCheck wrapper means the module's UserInfo is read
    // once per component.
    return provideUserInfo(module);
  }

  public static ProvideUserInfoFactory create(MoreOperateModule module) {
    return new ProvideUserInfoFactory(module);
  }

  public static UserInfo provideUserInfo(MoreOperateModule instance) {
    return Preconditions.checkNotNull(instance.provideUserInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
