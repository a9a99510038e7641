package capa.timecrop.factory;

import com.app.capa.v2.feature.videoedit.model.RefreshThumbEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the RefreshThumbEvent subject; each get asks CropDeps again, so caching is left to
 * the caller.
 */
public final class RefreshThumbEventFactory implements Factory<p.a.g1.b<RefreshThumbEvent>> {
    private final CropTimeLineBuilder.CropDeps component;

    public RefreshThumbEventFactory(CropTimeLineBuilder.CropDeps cropDeps) {
        this.component = cropDeps;
    }

    public static RefreshThumbEventFactory create(CropTimeLineBuilder.CropDeps cropDeps) {
        return new RefreshThumbEventFactory(cropDeps);
    }

    public static p.a.g1.b<RefreshThumbEvent> provideRefreshThumbEvent(CropTimeLineBuilder.CropDeps cropDeps) {
        // Null is rejected because the binding is not marked nullable.
        return Preconditions.checkNotNull(cropDeps.refreshThumbEventSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public p.a.g1.b<RefreshThumbEvent> get() {
        return provideRefreshThumbEvent(this.component);
    }
}
