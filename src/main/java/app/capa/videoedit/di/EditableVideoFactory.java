/*
 * Supplies the component's EditableVideo. get() forwards to provideEditableVideo, which calls
 * editableVideo() each time and throws NullPointerException on null, so the factory never holds
 * its own copy.
 */
package app.capa.videoedit.di;

import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditableVideoFactory implements Factory<EditableVideo> {
  private final VideoEditDependencies component;

  public EditableVideoFactory(VideoEditDependencies component) {
    this.component = component;
  }

  @Override
  public EditableVideo get() {
    return provideEditableVideo(component);
  }

  /**
   * Static creator taking the same dependency as the constructor; either path yields an equivalent
   * factory.
   */
  public static EditableVideoFactory create(VideoEditDependencies component) {
    return new EditableVideoFactory(component);
  }

  public static EditableVideo provideEditableVideo(VideoEditDependencies component) {
    return Preconditions.checkNotNull(component.editableVideo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
