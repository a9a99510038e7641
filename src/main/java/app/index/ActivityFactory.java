/*
 * Dagger factory that supplies the HostActivity from IndexBuilder.IndexModule by calling its
 * getActivity on every request. It caches nothing itself, so IndexComponent wraps it in
 * DoubleCheck to share one activity.
 */
package app.index;

import app.base.HostActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<HostActivity> {
  private final IndexBuilder.IndexModule module;

  public ActivityFactory(IndexBuilder.IndexModule module) {
    this.module = module;
  }

  public static ActivityFactory create(IndexBuilder.IndexModule module) {
    return new ActivityFactory(module);
  }

  /**
   * A null from getActivity throws NullPointerException with this message, so the module must hold
   * a non-null activity.
   */
  public static HostActivity provideActivity(IndexBuilder.IndexModule instance) {
    return Preconditions.checkNotNull(instance.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HostActivity get() {
    return provideActivity(module);
  }
}
