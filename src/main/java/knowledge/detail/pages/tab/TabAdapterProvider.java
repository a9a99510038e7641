package knowledge.detail.pages.tab;

import com.drakeet.multitype.MultiTypeAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 依赖:{@link DetailPageTabBuilder.DetailPageTabModule#provideTabOptions()}
 */
public final class TabAdapterProvider implements Factory<MultiTypeAdapter> {
    /**
     * This factory does not cache; each get() goes back to provideTabOptions, so caching depends
     * on the DoubleCheck wrapper in the component.
     */
    private final DetailPageTabBuilder.DetailPageTabModule component;

    public TabAdapterProvider(DetailPageTabBuilder.DetailPageTabModule component) {
        this.component = component;
    }

    @Override
    public MultiTypeAdapter get() {
        return provideAdapter(component);
    }

    public static TabAdapterProvider create(DetailPageTabBuilder.DetailPageTabModule component) {
        return new TabAdapterProvider(component);
    }

    public static MultiTypeAdapter provideAdapter(DetailPageTabBuilder.DetailPageTabModule component) {
        // A null adapter from provideTabOptions throws NullPointerException with this message and
        // stops injection before the adapter field is set.
        return Preconditions.checkNotNull(component.provideTabOptions(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
