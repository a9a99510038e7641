/*
 * Adapts CropVideoTimeDependency.getThumbnailRetriever() to a Dagger Factory of
 * ThumbnailRetriever. Every get() asks the dependency again, and a null retriever throws
 * NullPointerException with the quoted message, so get() never hands out null.
 */
package capa.timecrop.component;

import video.thumbnail.ThumbnailRetriever;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContainerProvider implements Factory<ThumbnailRetriever> {
  private final CropVideoTimeDependency module;

  public ContainerProvider(CropVideoTimeDependency module) {
    this.module = module;
  }

  @Override
  public ThumbnailRetriever get() {
    return provideContainer(module);
  }

  public static ContainerProvider create(CropVideoTimeDependency module) {
    return new ContainerProvider(module);
  }

  public static ThumbnailRetriever provideContainer(CropVideoTimeDependency instance) {
    return Preconditions.checkNotNull(instance.getThumbnailRetriever(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
