/*
 * Supplies the MultiTypeAdapter that UserListComponent caches and injects into
 * FollowListController, reading it from UserListDependencies and checking it for null. get() and
 * the static provideAdapter share one code path, so both fail the same way.
 */
package app.profile.follow;

import com.drakeet.multitype.MultiTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that delegates the MultiTypeAdapter binding to dependencies.adapter().
 */
public final class AdapterFactory implements Factory<MultiTypeAdapter> {
  private final UserListBuilder.UserListDependencies dependencies;

  public AdapterFactory(UserListBuilder.UserListDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public MultiTypeAdapter get() {
    return provideAdapter(dependencies);
  }

  public static AdapterFactory create(UserListBuilder.UserListDependencies dependencies) {
    return new AdapterFactory(dependencies);
  }

  /**
   * Throws NullPointerException with the given message when adapter() returns null, rather than
   * handing null to the injection site.
   */
  public static MultiTypeAdapter provideAdapter(UserListBuilder.UserListDependencies dependencies) {
    return Preconditions.checkNotNull(
        dependencies.adapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
