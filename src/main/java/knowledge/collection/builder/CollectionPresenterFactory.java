/*
 * Supplies the collection presenter from the module's providePresenter and throws
 * NullPointerException with a fixed message when the module returns null. get delegates to the
 * static method on each call; inside the component a caching provider wraps it, so it runs once
 * per component.
 */
package knowledge.collection.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectionPresenterFactory implements Factory<KnowledgeCollectionPresenter> {
    private final CollectionViewBuilder.CollectionModule module;

    public CollectionPresenterFactory(final CollectionViewBuilder.CollectionModule module) {
        this.module = module;
    }

    public static CollectionPresenterFactory create(final CollectionViewBuilder.CollectionModule module) {
        return new CollectionPresenterFactory(module);
    }

    public static KnowledgeCollectionPresenter providePresenter(final CollectionViewBuilder.CollectionModule instance) {
        return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public KnowledgeCollectionPresenter get() {
        return providePresenter(module);
    }
}
