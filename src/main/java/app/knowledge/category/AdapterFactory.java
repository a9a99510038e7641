/*
 * Supplies the MultiTypeAdapter for a category item by calling the module's createAdapter and
 * turning a null result into a NullPointerException with a fixed message. get delegates to the
 * static provideAdapter on every call, so each call asks the module again; any caching comes from
 * the provider that wraps this factory.
 */
package app.knowledge.category;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.drakeet.multitype.MultiTypeAdapter;

public final class AdapterFactory implements Factory<MultiTypeAdapter> {
    private final KnowledgeCategoryBuilder.CategoryItemModule module;

    public AdapterFactory(final KnowledgeCategoryBuilder.CategoryItemModule module) {
        this.module = module;
    }

    public static AdapterFactory create(final KnowledgeCategoryBuilder.CategoryItemModule module) {
        return new AdapterFactory(module);
    }

    public static MultiTypeAdapter provideAdapter(final KnowledgeCategoryBuilder.CategoryItemModule instance) {
        return Preconditions.checkNotNull(instance.createAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MultiTypeAdapter get() {
        return provideAdapter(module);
    }
}
