/*
 * Dagger factory for the HostActivity that NoteDetailModule.noteApi() returns; the component
 * injects it as the controller's activity and returns it from getNoteApi().
 */
package notedetail.di;

import app.base.HostActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import notedetail.di.builder.NoteDetailModule;

public final class NoteApiFactory implements Factory<HostActivity> {
    private final NoteDetailModule module;

    public NoteApiFactory(NoteDetailModule module) {
        this.module = module;
    }

    public static NoteApiFactory create(NoteDetailModule module) {
        return new NoteApiFactory(module);
    }

    public static HostActivity provideNoteApi(NoteDetailModule module) {
        // Also callable without a factory instance; throws NullPointerException if noteApi()
        // yields null.
        return Preconditions.checkNotNull(module.noteApi(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HostActivity get() {
        return provideNoteApi(this.module);
    }
}
