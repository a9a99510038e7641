/*
 * Supplies the PublishSubject<PlayTypeEvent> behind playTypeSubjectProvider, which only the
 * component's playTypeSubject() accessor reads. Each get() asks dependencies.playTypeSubject()
 * again; caching happens in the component's DoubleCheck.
 */
package app.capa.videoedit.di;

import app.caption.model.PlayTypeEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditStatusProvider implements Factory<io.reactivex.subjects.PublishSubject<PlayTypeEvent>> {
    private final VideoEditDependencies dependencies;

    public EditStatusProvider(VideoEditDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static EditStatusProvider create(VideoEditDependencies dependencies) {
        return new EditStatusProvider(dependencies);
    }

    public static io.reactivex.subjects.PublishSubject<PlayTypeEvent> providePlayTypeSubject(VideoEditDependencies dependencies) {
        // If playTypeSubject() returns null, checkNotNull throws a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(dependencies.playTypeSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public io.reactivex.subjects.PublishSubject<PlayTypeEvent> get() {
        return providePlayTypeSubject(this.dependencies);
    }
}
