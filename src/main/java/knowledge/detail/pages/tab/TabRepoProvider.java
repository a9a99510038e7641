package knowledge.detail.pages.tab;

import app.knowledge.page.PageListStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 依赖:{@link DetailPageTabBuilder.DetailPageTabModule#provideTabRepo()}
 */
public final class TabRepoProvider implements Factory<PageListStore> {
    /**
     * This factory does not cache; each get() calls provideTabRepo again, and DoubleCheck in
     * the component makes it a single instance.
     */
    private final DetailPageTabBuilder.DetailPageTabModule component;

    public TabRepoProvider(DetailPageTabBuilder.DetailPageTabModule component) {
        this.component = component;
    }

    @Override
    public PageListStore get() {
        return provideRepo(component);
    }

    public static TabRepoProvider create(DetailPageTabBuilder.DetailPageTabModule component) {
        return new TabRepoProvider(component);
    }

    public static PageListStore provideRepo(DetailPageTabBuilder.DetailPageTabModule component) {
        // The PageListStore comes from provideTabRepo; a null return throws
        // NullPointerException here.
        return Preconditions.checkNotNull(component.provideTabRepo(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
