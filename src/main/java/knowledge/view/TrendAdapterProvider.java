/*
 * Supplies the trend list's MultiTypeAdapter from DetailTrendModule.provideAdapter and throws
 * NullPointerException on null. Nothing is cached here, so each get() calls the module again, and
 * DetailTrendComponent keeps one adapter per component through DoubleCheck.
 */
package knowledge.view;

import com.drakeet.multitype.MultiTypeAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 依赖:{@link KnowledgeTrendBuilder.DetailTrendModule#provideAdapter()}
 */
public final class TrendAdapterProvider implements Factory<MultiTypeAdapter> {
    private final KnowledgeTrendBuilder.DetailTrendModule component;

    public TrendAdapterProvider(KnowledgeTrendBuilder.DetailTrendModule component) {
        this.component = component;
    }

    @Override
    public MultiTypeAdapter get() {
        return provideAdapter(component);
    }

    public static TrendAdapterProvider create(KnowledgeTrendBuilder.DetailTrendModule component) {
        return new TrendAdapterProvider(component);
    }

    /**
     * Static so the call can be made with only the module in hand.
     */
    public static MultiTypeAdapter provideAdapter(KnowledgeTrendBuilder.DetailTrendModule component) {
        return Preconditions.checkNotNull(component.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
