/*
 * Adapts NoteVideoModule.providePresenter to the Factory interface. Each get calls the module anew
 * and rejects a null result with NullPointerException, so any caching must come from wrapping this
 * factory, as NoteVideoItemComponent does with DoubleCheck.
 */
package app.note.video.presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoteVideoItemProvider implements Factory<NoteVideoPresenter> {
    private final NoteVideoItemBuilder.NoteVideoModule module;

    public NoteVideoItemProvider(final NoteVideoItemBuilder.NoteVideoModule module) {
        this.module = module;
    }

    public static NoteVideoItemProvider create(final NoteVideoItemBuilder.NoteVideoModule module) {
        return new NoteVideoItemProvider(module);
    }

    public static NoteVideoPresenter provideNoteVideoItem(final NoteVideoItemBuilder.NoteVideoModule module) {
        return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public NoteVideoPresenter get() {
        return provideNoteVideoItem(this.module);
    }
}
