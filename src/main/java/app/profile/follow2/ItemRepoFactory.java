/*
 * Supplies the FollowItemViewHolder that UserItemComponent installs as the item controller's
 * presenter, created by FollowItemModule.createViewHolder().
 */
package app.profile.follow2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ItemRepoFactory implements Factory<FollowItemViewHolder> {
  private final FollowItemBuilder.FollowItemModule dependencies;

  public ItemRepoFactory(FollowItemBuilder.FollowItemModule dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public FollowItemViewHolder get() {
    return provideItemRepo(dependencies);
  }

  public static ItemRepoFactory create(FollowItemBuilder.FollowItemModule dependencies) {
    return new ItemRepoFactory(dependencies);
  }

  public static FollowItemViewHolder provideItemRepo(
      FollowItemBuilder.FollowItemModule dependencies) {
    // With DoubleCheck around this factory, createViewHolder() runs once per component, so each
    // component yields one view holder. A null return throws NullPointerException.
    return Preconditions.checkNotNull(
        dependencies.createViewHolder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
