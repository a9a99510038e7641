/*
 * Supplies the CropTimeLineHolder presenter by reading presenter() from
 * CropTimeLineBuilder.CropDeps on each get(). It caches nothing itself, so
 * CropTimeLineSubcomponent wraps it in DoubleCheck to share one presenter.
 */
package capa.timecrop.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CropStateFactory implements Factory<CropTimeLineHolder> {
    private final CropTimeLineBuilder.CropDeps component;

    public CropStateFactory(CropTimeLineBuilder.CropDeps cropDeps) {
        this.component = cropDeps;
    }

    public static CropStateFactory create(CropTimeLineBuilder.CropDeps cropDeps) {
        return new CropStateFactory(cropDeps);
    }

    /**
     * A null presenter() result is never returned; it throws a NullPointerException carrying the
     * message below.
     */
    public static CropTimeLineHolder provideCropState(CropTimeLineBuilder.CropDeps cropDeps) {
        return Preconditions.checkNotNull(cropDeps.presenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CropTimeLineHolder get() {
        return provideCropState(this.component);
    }
}
