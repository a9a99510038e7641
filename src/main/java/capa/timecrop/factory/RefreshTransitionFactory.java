/*
 * Provides the PlayTypeEvent PublishSubject from refreshTransitionSubject() on
 * CropTimeLineBuilder.CropDeps. CropTimeLineSubcomponent caches it in DoubleCheck and exposes it
 * only through refreshTransition().
 */
package capa.timecrop.factory;

import app.caption.model.PlayTypeEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RefreshTransitionFactory implements Factory<io.reactivex.subjects.PublishSubject<PlayTypeEvent>> {
    private final CropTimeLineBuilder.CropDeps component;

    public RefreshTransitionFactory(CropTimeLineBuilder.CropDeps cropDeps) {
        this.component = cropDeps;
    }

    public static RefreshTransitionFactory create(CropTimeLineBuilder.CropDeps cropDeps) {
        return new RefreshTransitionFactory(cropDeps);
    }

    /**
     * Reads the deps on every call with no caching of its own. A null result throws a
     * NullPointerException instead of being returned.
     */
    public static io.reactivex.subjects.PublishSubject<PlayTypeEvent> provideRefreshTransition(CropTimeLineBuilder.CropDeps cropDeps) {
        return Preconditions.checkNotNull(cropDeps.refreshTransitionSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public io.reactivex.subjects.PublishSubject<PlayTypeEvent> get() {
        return provideRefreshTransition(this.component);
    }
}
