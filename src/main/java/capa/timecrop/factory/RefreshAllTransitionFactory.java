/*
 * Supplies the kotlin.Unit BehaviorSubject by calling refreshAllTransitionSubject() on
 * CropTimeLineBuilder.CropDeps. Every get() asks again; CropTimeLineSubcomponent's DoubleCheck
 * wrapper is what makes one subject shared.
 */
package capa.timecrop.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RefreshAllTransitionFactory implements Factory<io.reactivex.subjects.BehaviorSubject<kotlin.Unit>> {
    private final CropTimeLineBuilder.CropDeps component;

    public RefreshAllTransitionFactory(CropTimeLineBuilder.CropDeps cropDeps) {
        this.component = cropDeps;
    }

    public static RefreshAllTransitionFactory create(CropTimeLineBuilder.CropDeps cropDeps) {
        return new RefreshAllTransitionFactory(cropDeps);
    }

    /**
     * The static form gives the subject without a factory instance. A null result becomes a
     * NullPointerException instead of a return value.
     */
    public static io.reactivex.subjects.BehaviorSubject<kotlin.Unit> provideRefreshAllTransition(CropTimeLineBuilder.CropDeps cropDeps) {
        return Preconditions.checkNotNull(cropDeps.refreshAllTransitionSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public io.reactivex.subjects.BehaviorSubject<kotlin.Unit> get() {
        return provideRefreshAllTransition(this.component);
    }
}
