/*
 * Provides the trend update stream from the module's provideUpdateObservable. Each item is a
 * Triple of an Integer-returning function, a KnowledgeTrend and an untyped third value. get and
 * the static provideTrendPages share that path.
 */
package app.knowledge.trend.detail;

import com.lorvodex.top.knowledge.bean.KnowledgeTrend;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

public final class TrendPagesFactory implements Factory<Observable<Triple<Function0<Integer>, KnowledgeTrend, Object>>> {

    private final TrendItemBuilder.TrendModule module;

    public TrendPagesFactory(TrendItemBuilder.TrendModule module) {
        this.module = module;
    }

    public static TrendPagesFactory create(TrendItemBuilder.TrendModule module){
        return new TrendPagesFactory(module);
    }

    public static Observable<Triple<Function0<Integer>, KnowledgeTrend, Object>> provideTrendPages(TrendItemBuilder.TrendModule module){
        // There is no caching at this level, and a null from the module throws
        // NullPointerException with the @Provides message.
        return Preconditions.checkNotNull(module.provideUpdateObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Observable<Triple<Function0<Integer>, KnowledgeTrend, Object>> get() {
        return provideTrendPages(this.module);
    }
}
