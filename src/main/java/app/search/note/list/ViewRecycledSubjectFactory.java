/*
 * Supplies the PublishSubject of (SearchResultType, Boolean) pairs returned by the module's
 * createItemRecycleSubject(). get() repeats that call each time it runs.
 */
package app.search.note.list;

import com.app.search.result.common.SearchResultType;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.Pair;
import io.reactivex.subjects.PublishSubject;

public final class ViewRecycledSubjectFactory implements Factory<PublishSubject<Pair<SearchResultType, Boolean>>> {
    private final NoteItemDelegate.NoteItemModule module;

    public ViewRecycledSubjectFactory(NoteItemDelegate.NoteItemModule noteItemModule) {
        this.module = noteItemModule;
    }

    public static ViewRecycledSubjectFactory create(NoteItemDelegate.NoteItemModule noteItemModule) {
        return new ViewRecycledSubjectFactory(noteItemModule);
    }

    /**
     * A null result throws NullPointerException. ResultNoteItemComponent memoizes this factory, so
     * one subject serves both its viewRecycledSubject() method and every controller it injects.
     */
    public static PublishSubject<Pair<SearchResultType, Boolean>> provideViewRecycledSubject(NoteItemDelegate.NoteItemModule noteItemModule) {
        return Preconditions.checkNotNull(noteItemModule.createItemRecycleSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PublishSubject<Pair<SearchResultType, Boolean>> get() {
        return provideViewRecycledSubject(this.module);
    }
}
