/*
 * Supplies TrackBaseData by calling DetailPageTabModule.getTrackBaseData on each get(), throwing
 * NullPointerException with a fixed message when the module returns null; DetailPageTabComponent
 * caches the first result through DoubleCheck.
 */
package knowledge.detail.pages.tab;

import app.knowledge.tracking.TrackBaseData;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 依赖:{@link DetailPageTabBuilder.DetailPageTabModule#getTrackBaseData()}
 */
public final class TabTrackDataProvider implements Factory<TrackBaseData> {
    private final DetailPageTabBuilder.DetailPageTabModule component;

    public TabTrackDataProvider(DetailPageTabBuilder.DetailPageTabModule component) {
        this.component = component;
    }

    @Override
    public TrackBaseData get() {
        return provideTrackData(component);
    }

    public static TabTrackDataProvider create(DetailPageTabBuilder.DetailPageTabModule component) {
        return new TabTrackDataProvider(component);
    }

    /**
     * Because the check runs before returning, a null from the module ends injection before
     * setTrackBaseData is reached.
     */
    public static TrackBaseData provideTrackData(DetailPageTabBuilder.DetailPageTabModule component) {
        return Preconditions.checkNotNull(component.getTrackBaseData(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
