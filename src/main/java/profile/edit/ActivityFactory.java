/*
 * Supplies the profile editor's host activity from EditProfileModule.getActivity() and throws
 * NullPointerException if that returns null.
 */
package profile.edit;

import app.base.HostActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<HostActivity> {
  private final EditProfileBuilder.EditProfileModule module;

  public ActivityFactory(EditProfileBuilder.EditProfileModule module) {
    this.module = module;
  }

  public static HostActivity provideActivity(EditProfileBuilder.EditProfileModule instance) {
    return Preconditions.checkNotNull(instance.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityFactory create(EditProfileBuilder.EditProfileModule module) {
    return new ActivityFactory(module);
  }

  @Override
  public HostActivity get() {
    // This calls the module on each get(). EditProfileComponent wraps the factory in DoubleCheck,
    // so one component uses a single activity.
    return provideActivity(module);
  }
}
