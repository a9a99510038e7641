/*
 * Hands the follow-feed module's adapter to Dagger. get() forwards to the static provideAdapter,
 * so the module's provideAdapter() runs on every call and nothing is cached here.
 */
package app.index.follow.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterProvider implements Factory<com.drakeet.multitype.MultiTypeAdapter> {
  private final FollowFeedBuilder.FollowFeedModule component;
  
  public AdapterProvider(FollowFeedBuilder.FollowFeedModule component){
    this.component = component;
  }
  
  public static AdapterProvider create(
      FollowFeedBuilder.FollowFeedModule component) {
    return new AdapterProvider(component);
  }

  /**
   * Static, so a caller can use it without holding a factory. A null from the module becomes a
   * NullPointerException carrying this message.
   */
  public static com.drakeet.multitype.MultiTypeAdapter provideAdapter(FollowFeedBuilder.FollowFeedModule instance) {
    return Preconditions.checkNotNull(instance.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public com.drakeet.multitype.MultiTypeAdapter get() {
    return provideAdapter(component);
  }
}
