/*
 * Supplies the VideoTemplateBannerAdapter from the module's adapter(). This factory calls the
 * module on every get(); only the DoubleCheck wrapper in VideoTemplateComponent makes the adapter
 * a single instance per component.
 */
package app.capa.videotemplate.di;

import app.capa.switchmap.VideoTemplateBannerAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterFactory implements Factory<VideoTemplateBannerAdapter> {
  private final VideoTemplateBuilder.ControllerModule module;

  public AdapterFactory(VideoTemplateBuilder.ControllerModule module) {
    this.module = module;
  }

  @Override
  public VideoTemplateBannerAdapter get() {
    return provideAdapter(module);
  }

  /**
   * checkNotNull rejects a null adapter with a NullPointerException carrying this message.
   */
  public static VideoTemplateBannerAdapter provideAdapter(VideoTemplateBuilder.ControllerModule instance) {
    return Preconditions.checkNotNull(instance.adapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AdapterFactory create(VideoTemplateBuilder.ControllerModule module) {
    return new AdapterFactory(module);
  }
}
