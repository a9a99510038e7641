/*
 * Supplies the list adapter to the collection component by reading it from the collection
 * dependencies on each get, and rejects a null result. The component wraps this factory in a
 * caching provider, so after the first successful get the same adapter is reused.
 */
package app.knowledge.detail.collection.di;

import com.drakeet.multitype.MultiTypeAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterProvider implements Factory<MultiTypeAdapter> {
    private final KnowledgeCollectionBuilder.CollectionDependencies collectionDependencies;

    public AdapterProvider(KnowledgeCollectionBuilder.CollectionDependencies collectionDependencies) {
        this.collectionDependencies = collectionDependencies;
    }

    public static AdapterProvider create(KnowledgeCollectionBuilder.CollectionDependencies collectionDependencies) {
        return new AdapterProvider(collectionDependencies);
    }

    /**
     * Throws NullPointerException with this message when getAdapter returns null, so a missing
     * adapter fails here instead of later inside the controller.
     */
    public static MultiTypeAdapter provideAdapter(KnowledgeCollectionBuilder.CollectionDependencies collectionDependencies) {
        return Preconditions.checkNotNull(collectionDependencies.getAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MultiTypeAdapter get() {
        return provideAdapter(this.collectionDependencies);
    }
}
