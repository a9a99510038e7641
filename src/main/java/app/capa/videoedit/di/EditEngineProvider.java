/*
 * Supplies the MusicEditor behind musicEditorProvider, which feeds setMusicEditor and
 * musicEditor(). Nothing is cached here, so each get() calls dependencies.musicEditor() again.
 */
package app.capa.videoedit.di;

import capa.music.editor.MusicEditor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditEngineProvider implements Factory<MusicEditor> {
    private final VideoEditDependencies dependencies;

    public EditEngineProvider(VideoEditDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static EditEngineProvider create(VideoEditDependencies dependencies) {
        return new EditEngineProvider(dependencies);
    }

    public static MusicEditor provideMusicEditor(VideoEditDependencies dependencies) {
        // A null MusicEditor throws a NullPointerException with this message.
        return Preconditions.checkNotNull(dependencies.musicEditor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MusicEditor get() {
        return provideMusicEditor(this.dependencies);
    }
}
