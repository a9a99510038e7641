/*
 * Wraps the profile module's activity() as a Factory<HostActivity>; ProfileComponent caches it
 * with DoubleCheck so the injected controller and the activity() accessor share one instance.
 */
package app.profile.di;

import app.base.HostActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<HostActivity> {
  private final ProfileComponent2.ProfileModule module;

  public ActivityProvider(ProfileComponent2.ProfileModule module) {

    this.module = module;
  }

  public static  ActivityProvider create(ProfileComponent2.ProfileModule module) {

    return new ActivityProvider(module);
  }
  public static  HostActivity provideActivity(ProfileComponent2.ProfileModule instance) {

    // Null from the module throws NullPointerException here.
    return Preconditions.checkNotNull(instance.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HostActivity get() {

    return provideActivity(module);
  }
}
