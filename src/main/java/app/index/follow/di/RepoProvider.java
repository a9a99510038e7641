/*
 * Factory for FollowFeedRepository. Each get() calls the static provideRepo, which returns the
 * module's provideTracker() result unchanged, or throws a NullPointerException with the given
 * message if that result is null.
 */
package app.index.follow.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepoProvider implements Factory<FollowFeedRepository> {
  private final FollowFeedBuilder.FollowFeedModule component;
  
  public RepoProvider(FollowFeedBuilder.FollowFeedModule component){
    this.component = component;
  }
  
  public static RepoProvider create(
      FollowFeedBuilder.FollowFeedModule component) {
    return new RepoProvider(component);
  }

  public static FollowFeedRepository provideRepo(FollowFeedBuilder.FollowFeedModule instance) {
    return Preconditions.checkNotNull(instance.provideTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public FollowFeedRepository get() {
    return provideRepo(component);
  }
}
