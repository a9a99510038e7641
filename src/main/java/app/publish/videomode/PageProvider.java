/*
 * Adapts the module's provideJsonCallback() to a Factory that supplies the
 * SelectVideoModePresenter, which PresenterInjector sets on controllers.
 */
package app.publish.videomode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() calls provideJsonCallback() again. Only the component's DoubleCheck wrapper makes the
 * result shared.
 */
public final class PageProvider implements Factory<SelectVideoModePresenter> {
    private final SelectVideoBuilder.SelectVideoModule module;

    public PageProvider(SelectVideoBuilder.SelectVideoModule dataModule) {
        this.module = dataModule;
    }

    public static PageProvider create(SelectVideoBuilder.SelectVideoModule dataModule) {
        return new PageProvider(dataModule);
    }

    public static SelectVideoModePresenter providePage(SelectVideoBuilder.SelectVideoModule dataModule) {
        // The presenter comes from provideJsonCallback(); a null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(dataModule.provideJsonCallback(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SelectVideoModePresenter get() {
        return providePage(this.module);
    }
}
