/*
 * Supplies the category presenter by calling the module's createPresenter on each get, and fails
 * with NullPointerException if it returns null. The component wraps this factory in a caching
 * provider, so there it is called once per component.
 */
package app.knowledge.category;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory<KnowledgeCategoryPresenter> {
    private final KnowledgeCategoryBuilder.CategoryItemModule module;

    public PresenterFactory(final KnowledgeCategoryBuilder.CategoryItemModule module) {
        this.module = module;
    }

    public static PresenterFactory create(final KnowledgeCategoryBuilder.CategoryItemModule module) {
        return new PresenterFactory(module);
    }

    public static KnowledgeCategoryPresenter providePresenter(final KnowledgeCategoryBuilder.CategoryItemModule instance) {
        return Preconditions.checkNotNull(instance.createPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public KnowledgeCategoryPresenter get() {
        return providePresenter(module);
    }
}
