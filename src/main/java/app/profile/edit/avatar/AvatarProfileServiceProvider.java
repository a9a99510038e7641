/*
 * Supplies the UserApi from ProfileModule.provideService on each get. AvatarItemComponent wraps it
 * in DoubleCheck and uses it only to inject ProfileUpdater instances.
 */
package app.profile.edit.avatar;

import app.profile.edit.avatar.ProfileFeature.*;
import app.user.profile.model.UserApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AvatarProfileServiceProvider implements Factory<UserApi> {
  private final ProfileModule component;

  public AvatarProfileServiceProvider(ProfileModule component) {
    this.component = component;
  }

  public static AvatarProfileServiceProvider create(ProfileModule component) {
    return new AvatarProfileServiceProvider(component);
  }

  public static UserApi provideProfileService(ProfileModule component) {
    // A null from provideService throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        component.provideService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserApi get() {
    return provideProfileService(component);
  }
}
