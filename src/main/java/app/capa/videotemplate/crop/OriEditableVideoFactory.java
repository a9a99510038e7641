/*
 * Supplies a second EditableVideo from the module's oriEditableVideo(), separate from the one
 * editableVideo() returns; each get() calls the module again.
 */
package app.capa.videotemplate.crop;

import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OriEditableVideoFactory implements Factory<EditableVideo> {
  private final CropEditBuilder.CropEditModule module;

  public OriEditableVideoFactory(CropEditBuilder.CropEditModule module) {
    this.module = module;
  }

  @Override
  public EditableVideo get() {
    return provideOriEditableVideo(module);
  }

  public static OriEditableVideoFactory create(CropEditBuilder.CropEditModule module) {
    return new OriEditableVideoFactory(module);
  }

  /**
   * A null from the module becomes a NullPointerException with the message below, raised while the
   * value is being provided.
   */
  public static EditableVideo provideOriEditableVideo(CropEditBuilder.CropEditModule instance) {
    return Preconditions.checkNotNull(instance.oriEditableVideo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
