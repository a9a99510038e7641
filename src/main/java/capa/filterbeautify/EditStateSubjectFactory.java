/*
 * Hands out the FilterSwipeEvent PublishSubject that a FilterBeautifyBuilder.Module exposes;
 * MusicPanelComponent wraps this factory in a caching provider and injects the result through
 * setSwipeFilter.
 */
package capa.filterbeautify;

import app.caption.model.FilterSwipeEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditStateSubjectFactory implements Factory<io.reactivex.subjects.PublishSubject<FilterSwipeEvent>> {
    private final FilterBeautifyBuilder.Module module;

    public EditStateSubjectFactory(FilterBeautifyBuilder.Module module) {
        this.module = module;
    }

    public static EditStateSubjectFactory create(FilterBeautifyBuilder.Module module) {
        return new EditStateSubjectFactory(module);
    }

    public static io.reactivex.subjects.PublishSubject<FilterSwipeEvent>provideEditStateSubject(FilterBeautifyBuilder.Module instance) {
        // Reads the module getter on every call; a null subject fails at once with
        // NullPointerException carrying the message below.
        return Preconditions.checkNotNull(instance.getEditStateSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public io.reactivex.subjects.PublishSubject<FilterSwipeEvent> get() {
        return provideEditStateSubject(this.module);
    }
}
