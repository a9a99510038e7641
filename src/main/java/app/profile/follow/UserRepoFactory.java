/*
 * Supplies the UserListStore binding by forwarding to UserListDependencies.userRepo(); a null
 * result throws NullPointerException instead of being injected. UserListComponent caches it, and
 * the same store is then both injected and returned by getFollowRepository().
 */
package app.profile.follow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserRepoFactory implements Factory<UserListStore> {
  private final UserListBuilder.UserListDependencies dependencies;

  public UserRepoFactory(UserListBuilder.UserListDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public UserListStore get() {
    // Forwards on every call; this class does no caching.
    return provideUserRepo(dependencies);
  }

  public static UserRepoFactory create(UserListBuilder.UserListDependencies dependencies) {
    return new UserRepoFactory(dependencies);
  }

  public static UserListStore provideUserRepo(UserListBuilder.UserListDependencies dependencies) {
    return Preconditions.checkNotNull(
        dependencies.userRepo(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
