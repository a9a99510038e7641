/*
 * Adapts CropVideoTimeDependency.getVideoState() to a Dagger Factory of VideoState. Each get()
 * asks again, and a null state throws NullPointerException with the quoted message.
 */
package capa.timecrop.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StateProvider implements Factory<VideoState> {
  private final CropVideoTimeDependency module;

  public StateProvider(CropVideoTimeDependency module) {
    this.module = module;
  }

  @Override
  public VideoState get() {
    return provideState(module);
  }

  public static StateProvider create(CropVideoTimeDependency module) {
    return new StateProvider(module);
  }

  public static VideoState provideState(CropVideoTimeDependency instance) {
    return Preconditions.checkNotNull(instance.getVideoState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
