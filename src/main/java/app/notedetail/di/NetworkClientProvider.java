/*
 * Supplies the MultiTypeAdapter for the video feed component by calling the module's
 * provideAlbumAdapter. The component injects it into the controller as its adapter and also
 * returns it from getNetworkClient; the static method does the null check.
 */
package app.notedetail.di;

import com.drakeet.multitype.MultiTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for creating instances of type {@code MultiTypeAdapter} and binding to {@code VideoFeedBuilder.VideoFeedComponent}.
 */
@SuppressWarnings("unchecked")
public final class NetworkClientProvider implements Factory<MultiTypeAdapter> {
  private final VideoFeedBuilder.VideoFeedModule module;

  public NetworkClientProvider(VideoFeedBuilder.VideoFeedModule module) {
    this.module = module;
  }

  @Override
  public MultiTypeAdapter get() {
    return provideNetworkClient(module);
  }

  public static NetworkClientProvider create(VideoFeedBuilder.VideoFeedModule module) {
    return new NetworkClientProvider(module);
  }

  public static MultiTypeAdapter provideNetworkClient(VideoFeedBuilder.VideoFeedModule instance) {
    // The module method used is provideAlbumAdapter; a null return throws a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.provideAlbumAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
