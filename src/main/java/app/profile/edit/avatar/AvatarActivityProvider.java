/*
 * Supplies the HostActivity for the avatar graph by calling ProfileModule.provideActivity on each
 * get. AvatarItemComponent memoizes it through DoubleCheck.
 */
package app.profile.edit.avatar;

import app.profile.edit.avatar.ProfileFeature.*;
import app.base.HostActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AvatarActivityProvider implements Factory<HostActivity> {
  private final ProfileModule component;

  public AvatarActivityProvider(ProfileModule component) {
    this.component = component;
  }

  public static HostActivity provideActivity(ProfileModule component) {
    // A null activity from the module throws NullPointerException here rather than reaching a
    // controller.
    return Preconditions.checkNotNull(
        component.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AvatarActivityProvider create(ProfileModule component) {
    return new AvatarActivityProvider(component);
  }

  @Override
  public HostActivity get() {
    return provideActivity(component);
  }
}
