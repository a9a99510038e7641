/*
 * Supplies the page list store by asking the collection dependencies for it on each get, and
 * throws if none is returned. CollectionComponent wraps it in DoubleCheck, so after the first
 * successful get the same store is reused.
 */
package app.knowledge.detail.collection.di;

import app.knowledge.page.PageListStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepoProvider implements Factory<PageListStore> {
    private final KnowledgeCollectionBuilder.CollectionDependencies collectionDependencies;

    public RepoProvider(KnowledgeCollectionBuilder.CollectionDependencies collectionDependencies) {
        this.collectionDependencies = collectionDependencies;
    }

    public static RepoProvider create(KnowledgeCollectionBuilder.CollectionDependencies collectionDependencies) {
        return new RepoProvider(collectionDependencies);
    }

    /**
     * Throws NullPointerException with this message when getRepo returns null.
     */
    public static PageListStore provideRepo(KnowledgeCollectionBuilder.CollectionDependencies collectionDependencies) {
        return Preconditions.checkNotNull(collectionDependencies.getRepo(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PageListStore get() {
        return provideRepo(this.collectionDependencies);
    }
}
