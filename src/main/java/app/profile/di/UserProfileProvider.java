/*
 * Wraps the profile module's userProfileRepository() as a Factory; once memoized by
 * ProfileComponent it feeds both the controller's userRepo field and userProfileRepo().
 */
package app.profile.di;

import app.user.profile.model.UserProfileRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserProfileProvider implements Factory<UserProfileRepository> {
  private final ProfileComponent2.ProfileModule module;

  public UserProfileProvider(ProfileComponent2.ProfileModule module) {

    this.module = module;
  }

  public static  UserProfileProvider create(ProfileComponent2.ProfileModule module) {

    return new UserProfileProvider(module);
  }
  public static  UserProfileRepository provideUserProfile(ProfileComponent2.ProfileModule instance) {

    // Null from the module throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.userProfileRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserProfileRepository get() {

    return provideUserProfile(module);
  }
}
