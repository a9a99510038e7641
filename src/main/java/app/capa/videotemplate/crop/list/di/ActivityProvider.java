/*
 * Adapts the crop-bottom module's presenter method into a Dagger Factory. The instance get() and
 * the static provideActivity both call providePresenter() on the module. A null result is rejected
 * with a NullPointerException that carries the given message.
 */
package app.capa.videotemplate.crop.list.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<CropBottomPresenter> {
    private final PicListBuilder.CropBottomModule activityModule;

    public ActivityProvider(PicListBuilder.CropBottomModule cropBottomModule) {
        this.activityModule = cropBottomModule;
    }

    public static ActivityProvider create(PicListBuilder.CropBottomModule cropBottomModule) {
        return new ActivityProvider(cropBottomModule);
    }

    public static CropBottomPresenter provideActivity(PicListBuilder.CropBottomModule cropBottomModule) {
        return Preconditions.checkNotNull(cropBottomModule.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CropBottomPresenter get() {
        // Each call asks the module again; PicListControllerComponent wraps this factory in
        // DoubleCheck so the module is asked only once.
        return provideActivity(this.activityModule);
    }
}
