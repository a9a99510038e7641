/*
 * Supplies the HostActivity binding by forwarding to UserListDependencies.activity() and turning a
 * null result into a NullPointerException. UserListComponent wraps this factory in DoubleCheck, so
 * the forwarded call is cached per component.
 */
package app.profile.follow;

import app.base.HostActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<HostActivity> {
  private final UserListBuilder.UserListDependencies dependencies;

  public ActivityFactory(UserListBuilder.UserListDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public HostActivity get() {
    // Calls through to dependencies on every get(); any caching comes only from a DoubleCheck
    // wrapper.
    return provideActivity(dependencies);
  }

  public static ActivityFactory create(UserListBuilder.UserListDependencies dependencies) {
    return new ActivityFactory(dependencies);
  }

  public static HostActivity provideActivity(UserListBuilder.UserListDependencies dependencies) {
    return Preconditions.checkNotNull(
        dependencies.activity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
