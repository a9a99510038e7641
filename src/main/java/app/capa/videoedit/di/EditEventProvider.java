/*
 * Supplies the PublishSubject<AddedTextEvent> behind addedTextSubjectProvider. The component
 * exposes it only through addedTextSubject(); inject does not use it. Each get() calls
 * dependencies.addedTextSubject() again.
 */
package app.capa.videoedit.di;

import app.caption.model.AddedTextEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditEventProvider implements Factory<io.reactivex.subjects.PublishSubject<AddedTextEvent>> {
    private final VideoEditDependencies dependencies;

    public EditEventProvider(VideoEditDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static io.reactivex.subjects.PublishSubject<AddedTextEvent> provideAddedTextSubject(VideoEditDependencies dependencies) {
        // If addedTextSubject() returns null, checkNotNull throws a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(dependencies.addedTextSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static EditEventProvider create(VideoEditDependencies dependencies) {
        return new EditEventProvider(dependencies);
    }

    @Override
    public io.reactivex.subjects.PublishSubject<AddedTextEvent> get() {
        return provideAddedTextSubject(this.dependencies);
    }
}
