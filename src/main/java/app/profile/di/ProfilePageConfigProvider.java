/*
 * Supplies the BehaviorSubject<UserInfo> from the profile module's userInfoSubject() as a Factory;
 * ProfileComponent memoizes it, injects it as the controller's userProfileUpdateSubject and
 * returns it from userInfoSubject().
 */
package app.profile.di;

import app.entities2.UserInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfilePageConfigProvider implements Factory<io.reactivex.subjects.BehaviorSubject<UserInfo>> {
  private final ProfileComponent2.ProfileModule module;

  public ProfilePageConfigProvider(ProfileComponent2.ProfileModule module) {

    this.module = module;
  }

  public static  ProfilePageConfigProvider create(ProfileComponent2.ProfileModule module) {

    return new ProfilePageConfigProvider(module);
  }
  public static  io.reactivex.subjects.BehaviorSubject<UserInfo> provideProfilePageConfig(ProfileComponent2.ProfileModule instance) {

    // A null subject throws NullPointerException with this message instead of reaching the
    // controller.
    return Preconditions.checkNotNull(instance.userInfoSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public io.reactivex.subjects.BehaviorSubject<UserInfo> get() {

    return provideProfilePageConfig(module);
  }
}
