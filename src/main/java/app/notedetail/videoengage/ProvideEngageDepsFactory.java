/*
 * Exposes VideoItemEngageModule.provideInteractor() as a Factory of VideoEngagePresenter. A null
 * result throws NullPointerException with the message below.
 */
package app.notedetail.videoengage;

import app.notedetail.videoengage.VideoItemEngageBuilder.VideoItemEngageModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideEngageDepsFactory implements Factory<VideoEngagePresenter> {
  private final VideoItemEngageModule module;

  public ProvideEngageDepsFactory(VideoItemEngageModule module) {
    this.module = module;
  }

  @Override
  public VideoEngagePresenter get() {
    // No caching here: each get() calls the module again. A single shared instance depends on the
    // DoubleCheck the component wraps around this factory.
    return provideEngageDeps(module);
  }

  public static ProvideEngageDepsFactory create(VideoItemEngageModule module) {
    return new ProvideEngageDepsFactory(module);
  }

  public static VideoEngagePresenter provideEngageDeps(VideoItemEngageModule instance) {
    return Preconditions.checkNotNull(instance.provideInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
