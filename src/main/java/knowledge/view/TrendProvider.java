/*
 * Supplies the DetailTrendPresenter from DetailTrendModule.provideTrend on every get() without
 * caching, rejecting null with NullPointerException; DetailTrendComponent wraps it in DoubleCheck
 * so one presenter serves all its injections.
 */
package knowledge.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 依赖:{@link KnowledgeTrendBuilder.DetailTrendModule#provideTrend()}
 */
public final class TrendProvider implements Factory<DetailTrendPresenter> {
    private final KnowledgeTrendBuilder.DetailTrendModule component;

    public TrendProvider(KnowledgeTrendBuilder.DetailTrendModule component) {
        this.component = component;
    }

    @Override
    public DetailTrendPresenter get() {
        return provideTrend(component);
    }

    /**
     * Equivalent to the constructor; DetailTrendComponent calls this form.
     */
    public static TrendProvider create(KnowledgeTrendBuilder.DetailTrendModule component) {
        return new TrendProvider(component);
    }

    public static DetailTrendPresenter provideTrend(KnowledgeTrendBuilder.DetailTrendModule component) {
        return Preconditions.checkNotNull(component.provideTrend(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
