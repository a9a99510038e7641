/*
 * Uncached factory for the page tracker: each get() calls the module's provideTracker and throws
 * NullPointerException if it returns null. The float-ball component caches it, so within one
 * component the tracker is created at most once.
 */
package app.floatball.di;

import app.tracking.PageTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FloatBallTrackerProvider implements Factory<PageTracker> {
  private final FloatBallUi.FloatBallModule module;

  public FloatBallTrackerProvider(FloatBallUi.FloatBallModule module) {
    this.module = module;
  }

  @Override
  public PageTracker get() {
    return provideTracker(module);
  }

  public static FloatBallTrackerProvider create(FloatBallUi.FloatBallModule module) {
    return new FloatBallTrackerProvider(module);
  }

  public static PageTracker provideTracker(FloatBallUi.FloatBallModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
