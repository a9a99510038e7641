/*
 * Adapts CropVideoTimeDependency.getEditableVideo() to a Dagger Factory of EditableVideo. The
 * dependency is asked again on every get(), and a null video throws NullPointerException with the
 * quoted message, so get() never returns null.
 */
package capa.timecrop.component;

import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditableVideoProvider implements Factory<EditableVideo> {
  private final CropVideoTimeDependency module;

  public EditableVideoProvider(CropVideoTimeDependency module) {
    this.module = module;
  }

  @Override
  public EditableVideo get() {
    return provideEditableVideo(module);
  }

  public static EditableVideoProvider create(CropVideoTimeDependency module) {
    return new EditableVideoProvider(module);
  }

  public static EditableVideo provideEditableVideo(CropVideoTimeDependency instance) {
    return Preconditions.checkNotNull(instance.getEditableVideo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
