package capa.timecrop.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for l.w.a.b.b that asks the dependency again on every get().
 */
public final class ActivityProvider implements Factory<l.w.a.b.b> {
  private final CropVideoTimeDependency module;

  public ActivityProvider(CropVideoTimeDependency module) {
    this.module = module;
  }

  @Override
  public l.w.a.b.b get() {
    return provideActivity(module);
  }

  /**
   * Returns the dependency's activity, throwing a NullPointerException if getActivity() gives
   * null.
   */
  public static l.w.a.b.b provideActivity(CropVideoTimeDependency instance) {
    return Preconditions.checkNotNull(instance.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityProvider create(CropVideoTimeDependency module) {
    return new ActivityProvider(module);
  }
}
