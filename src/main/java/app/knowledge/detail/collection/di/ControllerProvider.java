/*
 * Supplies the collection presenter by asking the collection dependencies for it on each get, and
 * throws if none is returned. CollectionComponent wraps it in DoubleCheck, so after the first
 * successful get the same presenter is reused.
 */
package app.knowledge.detail.collection.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControllerProvider implements Factory<CollectionBase> {
    private final KnowledgeCollectionBuilder.CollectionDependencies collectionDependencies;

    public ControllerProvider(KnowledgeCollectionBuilder.CollectionDependencies collectionDependencies) {
        this.collectionDependencies = collectionDependencies;
    }

    public static ControllerProvider create(KnowledgeCollectionBuilder.CollectionDependencies collectionDependencies) {
        return new ControllerProvider(collectionDependencies);
    }

    /**
     * Throws NullPointerException with this message when getController returns null.
     */
    public static CollectionBase provideController(KnowledgeCollectionBuilder.CollectionDependencies collectionDependencies) {
        return Preconditions.checkNotNull(collectionDependencies.getController(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CollectionBase get() {
        return provideController(this.collectionDependencies);
    }
}
