package app.publish.videomode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() calls page() again. Only the component's DoubleCheck wrapper makes the result shared.
 */
public final class PageProvider implements Factory<SelectVideoModePresenter> {
    private final SelectVideoBuilder.DataModule module;

    public PageProvider(SelectVideoBuilder.DataModule dataModule) {
        this.module = dataModule;
    }

    public static PageProvider create(SelectVideoBuilder.DataModule dataModule) {
        return new PageProvider(dataModule);
    }

    public static SelectVideoModePresenter providePage(SelectVideoBuilder.DataModule dataModule) {
        // A null presenter throws NullPointerException at once, and it is never passed on as null.
        return Preconditions.checkNotNull(dataModule.page(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SelectVideoModePresenter get() {
        return providePage(this.module);
    }
}
