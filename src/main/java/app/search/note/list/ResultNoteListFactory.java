/*
 * Supplies the update-data observable, whose items are Triples of an Integer-producing Function0,
 * a ResultNote and an Object, taken from the module's getUpdateObservable().
 */
package app.search.note.list;

import com.telnono.search.entities.ResultNote;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;
import io.reactivex.Observable;

public final class ResultNoteListFactory implements Factory<Observable<Triple<Function0<Integer>, ResultNote, Object>>> {
    private final NoteItemDelegate.NoteItemModule module;

    public ResultNoteListFactory(NoteItemDelegate.NoteItemModule noteItemModule) {
        this.module = noteItemModule;
    }

    public static ResultNoteListFactory create(NoteItemDelegate.NoteItemModule noteItemModule) {
        return new ResultNoteListFactory(noteItemModule);
    }

    /**
     * Each call asks the module again and throws NullPointerException on a null result. A single
     * shared observable comes only from the caller's DoubleCheck wrapper, as in
     * ResultNoteItemComponent.
     */
    public static Observable<Triple<Function0<Integer>, ResultNote, Object>> provideResultNoteList(NoteItemDelegate.NoteItemModule noteItemModule) {
        return Preconditions.checkNotNull(noteItemModule.getUpdateObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Observable<Triple<Function0<Integer>, ResultNote, Object>> get() {
        return provideResultNoteList(this.module);
    }
}
