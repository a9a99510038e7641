/*
 * Supplies the module's itemData() as a UserFollowViewHolder. The component sets it as the
 * controller's presenter through PresenterInjector.
 */
package app.search.result.user.item;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideItemDataFactory implements Factory<UserFollowViewHolder> {
  private final SearchUserItemHolder.SearchUserItemModule module;

  public ProvideItemDataFactory(SearchUserItemHolder.SearchUserItemModule module) {
    this.module = module;
  }

  public static ProvideItemDataFactory create(SearchUserItemHolder.SearchUserItemModule module) {
    return new ProvideItemDataFactory(module);
  }

  public static UserFollowViewHolder provideItemData(SearchUserItemHolder.SearchUserItemModule instance) {
    // Rejects null with NullPointerException, so this path never sets the presenter to null.
    return Preconditions.checkNotNull(instance.itemData(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserFollowViewHolder get() {
    return provideItemData(module);
  }
}
