/*
 * Supplies the PublishSubject<HeaderState> from a UserInfoModule. get() forwards to
 * provideToolBarMode, which calls toolBarModeSubject() and throws NullPointerException on null.
 * Through the DoubleCheck in UserInfoComponent, that single subject is both injected into the
 * controller as toolBarModeEventSubject and returned by headerStateStream().
 */
package app.profile.userinfo.di;

import app.profile.header.di.HeaderState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInfoToolBarModeProvider implements Factory<io.reactivex.subjects.PublishSubject<HeaderState>> {
  private final UserInfoBuilder.UserInfoModule module;

  public UserInfoToolBarModeProvider(UserInfoBuilder.UserInfoModule module) {
    this.module = module;
  }

  public static UserInfoToolBarModeProvider create(UserInfoBuilder.UserInfoModule module) {
    return new UserInfoToolBarModeProvider(module);
  }

  public static io.reactivex.subjects.PublishSubject<HeaderState> provideToolBarMode(UserInfoBuilder.UserInfoModule instance) {
    return Preconditions.checkNotNull(instance.toolBarModeSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public io.reactivex.subjects.PublishSubject<HeaderState> get() {
    return provideToolBarMode(module);
  }
}
