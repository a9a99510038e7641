/*
 * Wraps DetailPageTabModule.provideTabPresenter as a Factory: get() forwards to the static
 * providePage on every call with no caching, and DetailPageTabComponent wraps it in DoubleCheck so
 * one presenter serves that component.
 */
package knowledge.detail.pages.tab;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 依赖:{@link DetailPageTabBuilder.DetailPageTabModule#provideTabPresenter()}
 */
public final class TabPageProvider implements Factory<DetailPageTabPresenter> {
    private final DetailPageTabBuilder.DetailPageTabModule component;

    public TabPageProvider(DetailPageTabBuilder.DetailPageTabModule component) {
        this.component = component;
    }

    @Override
    public DetailPageTabPresenter get() {
        return providePage(component);
    }

    /**
     * create and the constructor are interchangeable; the component uses create.
     */
    public static TabPageProvider create(DetailPageTabBuilder.DetailPageTabModule component) {
        return new TabPageProvider(component);
    }

    public static DetailPageTabPresenter providePage(DetailPageTabBuilder.DetailPageTabModule component) {
        // A null presenter from the module throws NullPointerException here, so DetailPageTabPresenter
        // consumers never see null.
        return Preconditions.checkNotNull(component.provideTabPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
