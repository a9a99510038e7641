/*
 * Supplies the MultiTypeAdapter binding by calling SearchResultModule.provideAdapter and rejecting
 * a null result; get delegates to the static provideAdapter, so callers can use either form.
 */
package knowledge.search.result;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the com.drakeet.multitype.MultiTypeAdapter binding; each get calls the module again unless wrapped in
 * DoubleCheck.
 */
public final class AdapterFactory implements Factory<com.drakeet.multitype.MultiTypeAdapter> {

    private final SearchResultBuilder.SearchResultModule module;

    public AdapterFactory(SearchResultBuilder.SearchResultModule module) {
        this.module = module;
    }

    public static AdapterFactory create(SearchResultBuilder.SearchResultModule module) {
        return new AdapterFactory(module);
    }

    /**
     * Throws NullPointerException with the message below when the module returns null, so
     * injection never receives a null adapter.
     */
    public static com.drakeet.multitype.MultiTypeAdapter provideAdapter(SearchResultBuilder.SearchResultModule module) {
        return Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a " +
                "non-@Nullable @Provides method");
    }

    @Override
    public com.drakeet.multitype.MultiTypeAdapter get() {
        return provideAdapter(module);
    }
}
