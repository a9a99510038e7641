/*
 * Supplies the UserInfoPresenter from a UserInfoModule. get() forwards to provideFirst, which
 * calls presenter() and throws NullPointerException on null. UserInfoComponent caches it via
 * DoubleCheck, so every controller it injects receives the same presenter.
 */
package app.profile.userinfo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInfoFirstProvider implements Factory<UserInfoPresenter> {
  private final UserInfoBuilder.UserInfoModule module;

  public UserInfoFirstProvider(UserInfoBuilder.UserInfoModule module) {
    this.module = module;
  }

  public static UserInfoFirstProvider create(UserInfoBuilder.UserInfoModule module) {
    return new UserInfoFirstProvider(module);
  }

  public static UserInfoPresenter provideFirst(UserInfoBuilder.UserInfoModule instance) {
    return Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserInfoPresenter get() {
    return provideFirst(module);
  }
}
