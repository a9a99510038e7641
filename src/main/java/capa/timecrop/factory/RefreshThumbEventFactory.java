/*
 * Adapts refreshThumbEventSubject() on CropTimeLineBuilder.CropDeps into a Factory for the
 * RefreshThumbEvent BehaviorSubject. It stores only the deps reference and reads the subject anew
 * on each get().
 */
package capa.timecrop.factory;

import com.app.capa.v2.feature.videoedit.model.RefreshThumbEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RefreshThumbEventFactory implements Factory<io.reactivex.subjects.BehaviorSubject<RefreshThumbEvent>> {
    private final CropTimeLineBuilder.CropDeps component;

    public RefreshThumbEventFactory(CropTimeLineBuilder.CropDeps cropDeps) {
        this.component = cropDeps;
    }

    public static RefreshThumbEventFactory create(CropTimeLineBuilder.CropDeps cropDeps) {
        return new RefreshThumbEventFactory(cropDeps);
    }

    /**
     * Throws a NullPointerException with the message below when the deps return null, so injection
     * fails here rather than leaving a null field in the controller.
     */
    public static io.reactivex.subjects.BehaviorSubject<RefreshThumbEvent> provideRefreshThumbEvent(CropTimeLineBuilder.CropDeps cropDeps) {
        return Preconditions.checkNotNull(cropDeps.refreshThumbEventSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public io.reactivex.subjects.BehaviorSubject<RefreshThumbEvent> get() {
        return provideRefreshThumbEvent(this.component);
    }
}
