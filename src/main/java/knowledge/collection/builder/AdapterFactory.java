/*
 * Supplies the collection item adapter from the module's provideAdapter and turns a null result
 * into a NullPointerException with a fixed message. get delegates to the static method every time,
 * so any caching comes from the provider that wraps this factory.
 */
package knowledge.collection.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.drakeet.multitype.MultiTypeAdapter;

public final class AdapterFactory implements Factory<MultiTypeAdapter> {
    private final CollectionViewBuilder.CollectionModule module;

    public AdapterFactory(final CollectionViewBuilder.CollectionModule module) {
        this.module = module;
    }

    public static AdapterFactory create(final CollectionViewBuilder.CollectionModule module) {
        return new AdapterFactory(module);
    }

    public static MultiTypeAdapter provideAdapter(final CollectionViewBuilder.CollectionModule instance) {
        return Preconditions.checkNotNull(instance.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MultiTypeAdapter get() {
        return provideAdapter(module);
    }
}
