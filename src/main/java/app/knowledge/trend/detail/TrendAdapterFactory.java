/*
 * Supplies the MultiTypeAdapter for the trend detail graph from the module's provideRelay method.
 * get delegates to the static provideTrendAdapter.
 */
package app.knowledge.trend.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrendAdapterFactory implements Factory<com.drakeet.multitype.MultiTypeAdapter> {

    private final TrendItemBuilder.TrendModule module;

    public TrendAdapterFactory(TrendItemBuilder.TrendModule module) {
        this.module = module;
    }


    public static TrendAdapterFactory create(TrendItemBuilder.TrendModule module){
        return new TrendAdapterFactory(module);
    }


    public static com.drakeet.multitype.MultiTypeAdapter provideTrendAdapter(TrendItemBuilder.TrendModule module) {
        // A null from the module fails here with NullPointerException, and each repeated call
        // reaches the module again.
        return Preconditions.checkNotNull(module.provideRelay(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public com.drakeet.multitype.MultiTypeAdapter get() {
        return provideTrendAdapter(this.module);
    }
}
