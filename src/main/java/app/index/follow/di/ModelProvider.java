/*
 * Factory for the follow-feed presenter. get() forwards to the static provideModel, which returns
 * the module's provideInteractor() result and throws NullPointerException with the given message
 * if that result is null.
 */
package app.index.follow.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelProvider
    implements Factory<IndexFollowFeedPresenter> {

  private final FollowFeedBuilder.FollowFeedModule component;

  public ModelProvider(FollowFeedBuilder.FollowFeedModule component) {
    this.component = component;
  }

  /**
   * Static creation used by FollowFeedComponent before it wraps the factory in DoubleCheck.
   */
  public static ModelProvider create(FollowFeedBuilder.FollowFeedModule component) {
    return new ModelProvider(component);
  }

  public static IndexFollowFeedPresenter provideModel(FollowFeedBuilder.FollowFeedModule instance) {
    return Preconditions.checkNotNull(instance.provideInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IndexFollowFeedPresenter get() {
    return provideModel(component);
  }
}
