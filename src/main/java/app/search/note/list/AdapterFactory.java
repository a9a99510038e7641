/*
 * Supplies the MultiTypeAdapter held by a NoteItemDelegate.NoteItemModule, reading it through the
 * module's getAdapter() each time get() runs.
 */
package app.search.note.list;

import com.drakeet.multitype.MultiTypeAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterFactory implements Factory<MultiTypeAdapter> {
    private final NoteItemDelegate.NoteItemModule module;

    public AdapterFactory(NoteItemDelegate.NoteItemModule noteItemModule) {
        this.module = noteItemModule;
    }

    public static AdapterFactory create(NoteItemDelegate.NoteItemModule noteItemModule) {
        return new AdapterFactory(noteItemModule);
    }

    /**
     * A null adapter from the module throws NullPointerException with the given message. Nothing
     * is cached here, so repeated calls ask the module again.
     */
    public static MultiTypeAdapter provideAdapter(NoteItemDelegate.NoteItemModule noteItemModule) {
        return Preconditions.checkNotNull(noteItemModule.getAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MultiTypeAdapter get() {
        return provideAdapter(this.module);
    }
}
