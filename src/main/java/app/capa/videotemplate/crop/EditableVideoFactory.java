/*
 * Supplies an EditableVideo by calling the module's editableVideo() on every get(), with no
 * caching of its own.
 */
package app.capa.videotemplate.crop;

import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditableVideoFactory implements Factory<EditableVideo> {
  private final CropEditBuilder.CropEditModule module;

  public EditableVideoFactory(CropEditBuilder.CropEditModule module) {
    this.module = module;
  }

  @Override
  public EditableVideo get() {
    return provideEditableVideo(module);
  }

  public static EditableVideoFactory create(CropEditBuilder.CropEditModule module) {
    return new EditableVideoFactory(module);
  }

  /**
   * Because it is static, this method can be called without a factory instance; a null result
   * throws a NullPointerException with the message below.
   */
  public static EditableVideo provideEditableVideo(CropEditBuilder.CropEditModule instance) {
    return Preconditions.checkNotNull(instance.editableVideo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
