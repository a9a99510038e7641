/*
 * Wraps the module's videoTemplate() as a Dagger Factory for VideoTemplate, calling the module on
 * each get().
 */
package app.capa.videotemplate.crop;

import com.lorvodex.capa.lib.video.entity.VideoTemplate;
import dagger.internal.Factory;
import org.jetbrains.annotations.Nullable;

public final class VideoTemplateFactory implements Factory<VideoTemplate> {
  private final CropEditBuilder.CropEditModule module;

  public VideoTemplateFactory(CropEditBuilder.CropEditModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public VideoTemplate get() {
    return provideVideoTemplate(module);
  }

  @Nullable
  public static VideoTemplate provideVideoTemplate(CropEditBuilder.CropEditModule instance) {
    return instance.videoTemplate();
  }

  public static VideoTemplateFactory create(CropEditBuilder.CropEditModule module) {
    return new VideoTemplateFactory(module);
  }
}
