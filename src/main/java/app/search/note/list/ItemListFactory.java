/*
 * Supplies the module's lifecycle observable of (LifecycleEvent, Integer) pairs, asking
 * NoteItemModule.getLifecycleObservable() every time get() runs.
 */
package app.search.note.list;

import app.recyclerview.inject.LifecycleEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.Pair;
import io.reactivex.Observable;

public final class ItemListFactory implements Factory<Observable<Pair<LifecycleEvent, Integer>>> {
    private final NoteItemDelegate.NoteItemModule module;

    public ItemListFactory(NoteItemDelegate.NoteItemModule noteItemModule) {
        this.module = noteItemModule;
    }

    public static ItemListFactory create(NoteItemDelegate.NoteItemModule noteItemModule) {
        return new ItemListFactory(noteItemModule);
    }

    /**
     * A null result from the module throws NullPointerException instead of reaching the caller.
     * The static form lets a component call the module without first building a factory object.
     */
    public static Observable<Pair<LifecycleEvent, Integer>> provideItemList(NoteItemDelegate.NoteItemModule noteItemModule) {
        return Preconditions.checkNotNull(noteItemModule.getLifecycleObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Observable<Pair<LifecycleEvent, Integer>> get() {
        return provideItemList(this.module);
    }
}
