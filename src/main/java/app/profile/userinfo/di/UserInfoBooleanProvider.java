/*
 * Supplies a PublishSubject<Boolean> from a UserInfoModule. get() forwards to provideBoolean,
 * which calls booleanSubject() and throws NullPointerException on null. UserInfoComponent caches
 * it through DoubleCheck and exposes it only via visibilityStream(), so every caller of that
 * accessor shares one subject.
 */
package app.profile.userinfo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInfoBooleanProvider implements Factory<io.reactivex.subjects.PublishSubject<Boolean>> {
  private final UserInfoBuilder.UserInfoModule module;

  public UserInfoBooleanProvider(UserInfoBuilder.UserInfoModule module) {
    this.module = module;
  }

  public static UserInfoBooleanProvider create(UserInfoBuilder.UserInfoModule module) {
    return new UserInfoBooleanProvider(module);
  }

  public static io.reactivex.subjects.PublishSubject<Boolean> provideBoolean(UserInfoBuilder.UserInfoModule instance) {
    return Preconditions.checkNotNull(instance.booleanSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public io.reactivex.subjects.PublishSubject<Boolean> get() {
    return provideBoolean(module);
  }
}
