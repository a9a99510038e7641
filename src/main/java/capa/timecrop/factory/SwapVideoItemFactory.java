/*
 * Supplies the SwapVideoItemEvent PublishSubject by reading swapVideoItemSubject() from
 * CropTimeLineBuilder.CropDeps. CropTimeLineSubcomponent wraps this factory in DoubleCheck and
 * injects the result into the controller's swapVideoItem field.
 */
package capa.timecrop.factory;

import com.app.capa.v2.feature.videoedit.model.SwapVideoItemEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SwapVideoItemFactory implements Factory<io.reactivex.subjects.PublishSubject<SwapVideoItemEvent>> {
    private final CropTimeLineBuilder.CropDeps component;

    public SwapVideoItemFactory(CropTimeLineBuilder.CropDeps cropDeps) {
        this.component = cropDeps;
    }

    public static SwapVideoItemFactory create(CropTimeLineBuilder.CropDeps cropDeps) {
        return new SwapVideoItemFactory(cropDeps);
    }

    /**
     * Each call goes back to the deps. A null is refused with a NullPointerException carrying the
     * message below.
     */
    public static io.reactivex.subjects.PublishSubject<SwapVideoItemEvent> provideSwapVideoItem(CropTimeLineBuilder.CropDeps cropDeps) {
        return Preconditions.checkNotNull(cropDeps.swapVideoItemSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public io.reactivex.subjects.PublishSubject<SwapVideoItemEvent> get() {
        return provideSwapVideoItem(this.component);
    }
}
