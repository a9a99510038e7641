/*
 * Wraps the profile module's tracker() as a Factory<ProfileTracker>; ProfileComponent caches it so
 * the injected tracker field and the tracker() accessor share one object.
 */
package app.profile.di;

import app.tracking.userpage.ProfileTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackerProvider implements Factory<ProfileTracker> {
  private final ProfileComponent2.ProfileModule module;

  public TrackerProvider(ProfileComponent2.ProfileModule module) {

    this.module = module;
  }

  public static  TrackerProvider create(ProfileComponent2.ProfileModule module) {

    return new TrackerProvider(module);
  }
  public static  ProfileTracker provideTracker(ProfileComponent2.ProfileModule instance) {

    // Null from the module throws NullPointerException here.
    return Preconditions.checkNotNull(instance.tracker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProfileTracker get() {

    return provideTracker(module);
  }
}
