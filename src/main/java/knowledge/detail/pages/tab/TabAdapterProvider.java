package knowledge.detail.pages.tab;

import com.list.adapter.AlbumAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 依赖:{@link DetailPageTabBuilder.DetailPageTabModule#provideTabOptions()}
 */
public final class TabAdapterProvider implements Factory<AlbumAdapter> {
    /**
     * This factory does not cache; each get() goes back to provideTabOptions, so caching depends
     * on the DoubleCheck wrapper in the component.
     */
    private final DetailPageTabBuilder.DetailPageTabModule component;

    public TabAdapterProvider(DetailPageTabBuilder.DetailPageTabModule component) {
        this.component = component;
    }

    @Override
    public AlbumAdapter get() {
        return provideAdapter(component);
    }

    public static TabAdapterProvider create(DetailPageTabBuilder.DetailPageTabModule component) {
        return new TabAdapterProvider(component);
    }

    public static AlbumAdapter provideAdapter(DetailPageTabBuilder.DetailPageTabModule component) {
        // A null adapter from provideTabOptions throws NullPointerException with this message and
        // stops injection before the adapter field is set.
        return Preconditions.checkNotNull(component.provideTabOptions(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
