/*
 * Provides the trend lifecycle stream of LifecycleEvent and Integer pairs from the module's
 * provideLifecycleObservable. get is routed through the static provideTrendEvents.
 */
package app.knowledge.trend.detail;

import app.recyclerview.inject.LifecycleEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import kotlin.Pair;

public final class TrendEventsFactory implements Factory<Observable<Pair<LifecycleEvent, Integer>>> {

    private final TrendItemBuilder.TrendModule module;

    public TrendEventsFactory(TrendItemBuilder.TrendModule module) {
        this.module = module;
    }

    public static TrendEventsFactory create(TrendItemBuilder.TrendModule module){
        return new TrendEventsFactory(module);
    }

    public static Observable<Pair<LifecycleEvent, Integer>> provideTrendEvents(TrendItemBuilder.TrendModule module) {
        // Every call reaches the module; TrendComponent's DoubleCheck wrapper is what limits it to
        // one call. A null result throws NullPointerException.
        return Preconditions.checkNotNull(module.provideLifecycleObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public Observable<Pair<LifecycleEvent, Integer>> get() {
        return provideTrendEvents(this.module);
    }
}
