/*
 * Exposes CropVideoTimeDependency.getActivity() as a Dagger Factory. The static provideActivity
 * can be used without an instance, and a null activity throws NullPointerException with the quoted
 * message instead of reaching an injection target.
 */
package capa.timecrop.component;

import app.base.HostActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for HostActivity that asks the dependency again on every get().
 */
public final class ActivityProvider implements Factory<HostActivity> {
  private final CropVideoTimeDependency module;

  public ActivityProvider(CropVideoTimeDependency module) {
    this.module = module;
  }

  @Override
  public HostActivity get() {
    return provideActivity(module);
  }

  public static HostActivity provideActivity(CropVideoTimeDependency instance) {
    return Preconditions.checkNotNull(instance.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityProvider create(CropVideoTimeDependency module) {
    return new ActivityProvider(module);
  }
}
