package knowledge.detail.pages.tab;

import com.drakeet.multitype.MultiTypeAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 依赖:{@link DetailPageTabBuilder.DetailPageTabModule#provideTabAdapter()}
 */
public final class TabAdapterProvider implements Factory<MultiTypeAdapter> {
    /**
     * This factory does not cache; each get() goes back to provideTabAdapter, so caching depends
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
        // A null adapter from provideTabAdapter throws NullPointerException with this message and
        // stops injection before the adapter field is set.
        return Preconditions.checkNotNull(component.provideTabAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
