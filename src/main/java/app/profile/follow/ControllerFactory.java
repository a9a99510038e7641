/*
 * Supplies the FollowListView that UserListComponent sets as the presenter on each
 * FollowListController, reading it from UserListDependencies.presenter(). create() builds an
 * instance to wrap in DoubleCheck, while provideController can be called directly without one.
 */
package app.profile.follow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that delegates the presenter binding to dependencies.presenter().
 */
public final class ControllerFactory implements Factory<FollowListView> {
  private final UserListBuilder.UserListDependencies dependencies;

  public ControllerFactory(UserListBuilder.UserListDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public FollowListView get() {
    // No caching happens here: each get() calls presenter() again unless a DoubleCheck wraps this
    // factory.
    return provideController(dependencies);
  }

  public static ControllerFactory create(UserListBuilder.UserListDependencies dependencies) {
    return new ControllerFactory(dependencies);
  }

  /**
   * A null from dependencies.presenter() throws NullPointerException here instead of being
   * injected.
   */
  public static FollowListView provideController(UserListBuilder.UserListDependencies dependencies) {
    return Preconditions.checkNotNull(
        dependencies.presenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
