/*
 * Supplies the NoteItemPresenter returned by the module's getPresenter(), reading it again on
 * every get() call.
 */
package app.search.note.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepoFactory implements Factory<NoteItemPresenter> {
    private final NoteItemDelegate.NoteItemModule module;

    public RepoFactory(NoteItemDelegate.NoteItemModule noteItemModule) {
        this.module = noteItemModule;
    }

    public static RepoFactory create(NoteItemDelegate.NoteItemModule noteItemModule) {
        return new RepoFactory(noteItemModule);
    }

    /**
     * Throws NullPointerException with the given message if the module returns null, so callers
     * never receive a null presenter from this path.
     */
    public static NoteItemPresenter provideRepo(NoteItemDelegate.NoteItemModule noteItemModule) {
        return Preconditions.checkNotNull(noteItemModule.getPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public NoteItemPresenter get() {
        return provideRepo(this.module);
    }
}
