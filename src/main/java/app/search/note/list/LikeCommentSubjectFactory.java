/*
 * Supplies a PublishSubject of ItemRefreshEvent from the module's createItemEventSubject(), which
 * get() calls again on every invocation.
 */
package app.search.note.list;

import com.app.search.result.common.ItemRefreshEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class LikeCommentSubjectFactory implements Factory<PublishSubject<ItemRefreshEvent>> {
    private final NoteItemDelegate.NoteItemModule module;

    public LikeCommentSubjectFactory(NoteItemDelegate.NoteItemModule noteItemModule) {
        this.module = noteItemModule;
    }

    public static LikeCommentSubjectFactory create(NoteItemDelegate.NoteItemModule noteItemModule) {
        return new LikeCommentSubjectFactory(noteItemModule);
    }

    /**
     * Whether each call yields a fresh subject depends on the module. ResultNoteItemComponent
     * wraps this factory in DoubleCheck, so it asks only once per component. A null result throws
     * NullPointerException.
     */
    public static PublishSubject<ItemRefreshEvent> provideLikeCommentSubject(NoteItemDelegate.NoteItemModule noteItemModule) {
        return Preconditions.checkNotNull(noteItemModule.createItemEventSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PublishSubject<ItemRefreshEvent> get() {
        return provideLikeCommentSubject(this.module);
    }
}
