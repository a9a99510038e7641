/*
 * Wraps NoteUserInfoModule.providePresenter as a Factory. Every get calls the module again and
 * throws NullPointerException on a null result, so a single shared presenter depends on the caller
 * wrapping this factory, as NoteUserInfoComponent does with DoubleCheck.
 */
package search.result.note.item.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoteUserInfoProvider implements Factory<NoteUserPresenter> {
    private final SearchNoteFooterView.NoteUserInfoModule module;

    public NoteUserInfoProvider(final SearchNoteFooterView.NoteUserInfoModule module) {
        this.module = module;
    }

    public static NoteUserInfoProvider create(final SearchNoteFooterView.NoteUserInfoModule module) {
        return new NoteUserInfoProvider(module);
    }

    public static NoteUserPresenter provideNoteUserInfo(final SearchNoteFooterView.NoteUserInfoModule module) {
        return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public NoteUserPresenter get() {
        return provideNoteUserInfo(this.module);
    }
}
