/*
 * Supplies the HostActivity for the edit-profile graph by calling
 * EditProfileModule.provideActivity on every get. It keeps no cached copy of its own.
 */
package app.profile.edit;

import app.profile.edit.EditProfileBuilder.*;
import app.base.HostActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<HostActivity> {
  private final EditProfileModule component;

  public ActivityProvider(EditProfileModule component) {
    this.component = component;
  }

  public static HostActivity provideActivity(EditProfileModule component) {
    // A null from provideActivity throws NullPointerException with this message, so callers never
    // receive a null activity.
    return Preconditions.checkNotNull(
        component.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityProvider create(EditProfileModule component) {
    return new ActivityProvider(component);
  }

  @Override
  public HostActivity get() {
    return provideActivity(component);
  }
}
