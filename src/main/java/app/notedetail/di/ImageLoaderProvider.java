/*
 * Supplies the ProfileConfig for the video feed component from the module's provideProfileConfig.
 * The component both injects this value into the controller and returns it from
 * createDefaultConfig, and the static method rejects a null result.
 */
package app.notedetail.di;

import profile.ProfileConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for creating instances of type {@code ProfileConfig} and binding to {@code VideoFeedBuilder.VideoFeedComponent}.
 */
@SuppressWarnings("unchecked")
public final class ImageLoaderProvider implements Factory<ProfileConfig> {
  private final VideoFeedBuilder.VideoFeedModule module;

  public ImageLoaderProvider(VideoFeedBuilder.VideoFeedModule module) {
    this.module = module;
  }

  @Override
  public ProfileConfig get() {
    return provideImageLoader(module);
  }

  public static ImageLoaderProvider create(VideoFeedBuilder.VideoFeedModule module) {
    return new ImageLoaderProvider(module);
  }

  public static ProfileConfig provideImageLoader(VideoFeedBuilder.VideoFeedModule instance) {
    // provideProfileConfig returning null causes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideProfileConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
