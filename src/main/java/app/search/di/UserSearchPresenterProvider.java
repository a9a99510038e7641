/*
 * Dagger factory for UserSearchPresenter; get() delegates to the static
 * provideUserSearchPresenter, which calls module.userSearchPresenter() on each request and caches
 * nothing here.
 */
package app.search.di;

import app.search.result.user.UserSearchPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserSearchPresenterProvider implements Factory<UserSearchPresenter> {
  private final SearchBuilder.Module module;

  public UserSearchPresenterProvider(SearchBuilder.Module module) {
    this.module = module;
  }

  public static UserSearchPresenterProvider create(SearchBuilder.Module module) {
    return new UserSearchPresenterProvider(module);
  }

  public static UserSearchPresenter provideUserSearchPresenter(SearchBuilder.Module module) {
    // A null from userSearchPresenter() makes checkNotNull throw NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(module.userSearchPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserSearchPresenter get() {
    return provideUserSearchPresenter(module);
  }
}
