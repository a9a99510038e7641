/*
 * Serves the search module's click-note-video PublishSubject as a Dagger factory; get() and the
 * static provideClickNoteVideo both read clickNoteVideoEvents() from the stored module.
 */
package app.search.di;

import app.entities2.Events;
import app.search.di.SearchBuilder.SearchModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClickNoteVideoProvider implements Factory<io.reactivex.subjects.PublishSubject<Events.ClickNoteVideoEvent>> {
    private final SearchModule module;

    public ClickNoteVideoProvider(SearchModule module) {
        this.module = module;
    }

    @Override
    public io.reactivex.subjects.PublishSubject<Events.ClickNoteVideoEvent> get() {
        return provideClickNoteVideo(this.module);
    }

    public static ClickNoteVideoProvider create2(SearchModule module) {
        return new ClickNoteVideoProvider(module);
    }

    /**
     * No caching happens here: DaggerSearchComponent wraps this factory in DoubleCheck so that one
     * subject is shared; a null from the module throws NullPointerException.
     */
    public static io.reactivex.subjects.PublishSubject<Events.ClickNoteVideoEvent> provideClickNoteVideo(
            SearchModule instance) {
        return Preconditions.checkNotNull(instance.clickNoteVideoEvents(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
