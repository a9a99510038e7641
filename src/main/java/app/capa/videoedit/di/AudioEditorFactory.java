/*
 * Supplies the AudioFileCompiler held by a VideoEditDependencies instance. get delegates to the
 * static provideEditorComponent, which asks the dependencies for audioFileCompiler on every call.
 * A null result is rejected with a NullPointerException carrying the non-@Nullable message.
 */
package app.capa.videoedit.di;

import capa.videoedit.thumbnail.audio.AudioFileCompiler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioEditorFactory implements Factory<AudioFileCompiler> {
  private final VideoEditDependencies source;

  public AudioEditorFactory(VideoEditDependencies source) {
    this.source = source;
  }

  @Override
  public AudioFileCompiler get() {
    return provideEditorComponent(source);
  }

  public static AudioFileCompiler provideEditorComponent(VideoEditDependencies instance) {
    return Preconditions.checkNotNull(instance.audioFileCompiler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AudioEditorFactory create(VideoEditDependencies source) {
    return new AudioEditorFactory(source);
  }
}
