/*
 * Provides the VideoTemplateAdapter from the module's rvAdapter(), separate from the banner
 * adapter that AdapterFactory supplies; each get() calls the module.
 */
package app.capa.videotemplate.di;

import app.capa.switchmap.VideoTemplateAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RvAdapterFactory implements Factory<VideoTemplateAdapter> {
  private final VideoTemplateBuilder.ControllerModule module;

  public RvAdapterFactory(VideoTemplateBuilder.ControllerModule module) {
    this.module = module;
  }

  @Override
  public VideoTemplateAdapter get() {
    return provideRvAdapter(module);
  }

  public static RvAdapterFactory create(VideoTemplateBuilder.ControllerModule module) {
    return new RvAdapterFactory(module);
  }

  /**
   * A null result from the module is turned into a NullPointerException with this message instead
   * of reaching the controller's field.
   */
  public static VideoTemplateAdapter provideRvAdapter(VideoTemplateBuilder.ControllerModule instance) {
    return Preconditions.checkNotNull(instance.rvAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
