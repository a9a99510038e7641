/*
 * Supplies a PageListStore from DetailTrendModule.provideRepo, calling the module on each get()
 * and throwing NullPointerException with a fixed message on null; the trend component caches the
 * first store via DoubleCheck.
 */
package knowledge.view;

import app.knowledge.page.PageListStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 依赖:{@link KnowledgeTrendBuilder.DetailTrendModule#provideRepo()}
 */
public final class TrendRepoProvider implements Factory<PageListStore> {
    private final KnowledgeTrendBuilder.DetailTrendModule component;

    public TrendRepoProvider(KnowledgeTrendBuilder.DetailTrendModule component) {
        this.component = component;
    }

    @Override
    public PageListStore get() {
        return provideRepo(component);
    }

    public static TrendRepoProvider create(KnowledgeTrendBuilder.DetailTrendModule component) {
        return new TrendRepoProvider(component);
    }

    /**
     * A null store from the module stops injection here, before setRepo stores anything.
     */
    public static PageListStore provideRepo(KnowledgeTrendBuilder.DetailTrendModule component) {
        return Preconditions.checkNotNull(component.provideRepo(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
