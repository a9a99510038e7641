/*
 * Supplies the PublishSubject<AddStickerEvent> behind addStickerSubjectProvider, which inject
 * passes to setAddStickerSubject and addStickerSubject() returns. Each get() calls
 * dependencies.addStickerSubject() anew; reuse comes from the component's DoubleCheck.
 */
package app.capa.videoedit.di;

import app.caption.model.AddStickerEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditActionProvider implements Factory<io.reactivex.subjects.PublishSubject<AddStickerEvent>> {
    private final VideoEditDependencies dependencies;

    public EditActionProvider(VideoEditDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static io.reactivex.subjects.PublishSubject<AddStickerEvent> provideAddStickerSubject(VideoEditDependencies dependencies) {
        // A null from addStickerSubject() is rejected with a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(dependencies.addStickerSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static EditActionProvider create(VideoEditDependencies dependencies) {
        return new EditActionProvider(dependencies);
    }

    @Override
    public io.reactivex.subjects.PublishSubject<AddStickerEvent> get() {
        return provideAddStickerSubject(this.dependencies);
    }
}
