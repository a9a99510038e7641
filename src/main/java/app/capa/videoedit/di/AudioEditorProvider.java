/*
 * Supplies the DraftManager held by a VideoEditDependencies instance. get calls the static
 * provideAudioEditor, which reads draftManager afresh each time. If the dependencies return null,
 * it throws a NullPointerException with the non-@Nullable message.
 */
package app.capa.videoedit.di;

import app.capa.videoedit.DraftManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioEditorProvider implements Factory<DraftManager> {
  private final VideoEditDependencies source;

  public AudioEditorProvider(VideoEditDependencies source) {
    this.source = source;
  }

  @Override
  public DraftManager get() {
    return provideAudioEditor(source);
  }

  public static AudioEditorProvider create(VideoEditDependencies source) {
    return new AudioEditorProvider(source);
  }

  public static DraftManager provideAudioEditor(VideoEditDependencies instance) {
    return Preconditions.checkNotNull(instance.draftManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
