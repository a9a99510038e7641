/*
 * Supplies the PublishSubject<AddTagEvent> behind addTagSubjectProvider, which inject passes to
 * setAddTagSubject and addTagSubject() returns. Each get() calls dependencies.addTagSubject(); the
 * component's DoubleCheck keeps one result.
 */
package app.capa.videoedit.di;

import app.caption.model.AddTagEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditResultProvider implements Factory<io.reactivex.subjects.PublishSubject<AddTagEvent>> {
    private final VideoEditDependencies dependencies;

    public EditResultProvider(VideoEditDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static io.reactivex.subjects.PublishSubject<AddTagEvent> provideAddTagSubject(VideoEditDependencies dependencies) {
        // A null subject throws a NullPointerException carrying this message.
        return Preconditions.checkNotNull(dependencies.addTagSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static EditResultProvider create(VideoEditDependencies dependencies) {
        return new EditResultProvider(dependencies);
    }

    @Override
    public io.reactivex.subjects.PublishSubject<AddTagEvent> get() {
        return provideAddTagSubject(this.dependencies);
    }
}
