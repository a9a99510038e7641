package app.notedetail.di;

import app.adapter.AlbumAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for creating instances of type {@code AlbumAdapter} and binding to {@code VideoFeedBuilder.VideoFeedComponent}.
 */
@SuppressWarnings("unchecked")
public final class NetworkClientProvider implements Factory<AlbumAdapter> {
  /**
   * Each get() calls the module again. The single shared adapter comes from DoubleCheck in the
   * component.
   */
  private final VideoFeedBuilder.VideoFeedModule module;

  public NetworkClientProvider(VideoFeedBuilder.VideoFeedModule module) {
    this.module = module;
  }

  @Override
  public AlbumAdapter get() {
    return provideNetworkClient(module);
  }

  public static NetworkClientProvider create(VideoFeedBuilder.VideoFeedModule module) {
    return new NetworkClientProvider(module);
  }

  /**
   * Throws NullPointerException if provideNetworkClient() returns null, so the injected adapter is
   * never null.
   */
  public static AlbumAdapter provideNetworkClient(VideoFeedBuilder.VideoFeedModule instance) {
    return Preconditions.checkNotNull(instance.provideNetworkClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
