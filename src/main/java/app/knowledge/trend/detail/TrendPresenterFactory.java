/*
 * Provides the TrendDetailPresenter from the module's providePresenter, through either get or the
 * static provideTrendPresenter.
 */
package app.knowledge.trend.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrendPresenterFactory implements Factory<TrendDetailPresenter> {

    private final TrendItemBuilder.TrendModule module;

    public TrendPresenterFactory(TrendItemBuilder.TrendModule module) {
        this.module = module;
    }

    public static TrendPresenterFactory create(TrendItemBuilder.TrendModule module) {
        return new TrendPresenterFactory(module);
    }

    public static TrendDetailPresenter provideTrendPresenter(TrendItemBuilder.TrendModule module) {
        // Each call asks the module again, so one presenter per component depends on
        // TrendComponent's DoubleCheck wrapping. A null result throws NullPointerException.
        return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TrendDetailPresenter get() {
        return provideTrendPresenter(this.module);
    }
}
