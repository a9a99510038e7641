package app.knowledge.category.content;

import app.knowledge.category.content.CategoryContentBuilder.AppModule;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

/**
 * Factory for CategoryContentPresenter, taken from the module's controller() method.
 */
public final class CategoryControllerProvider implements Factory<CategoryContentPresenter> {
    private final AppModule module;

    public CategoryControllerProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public CategoryContentPresenter get() {
        return provideController(module);
    }

    public static CategoryControllerProvider create(AppModule module) {
        return new CategoryControllerProvider(module);
    }

    /**
     * Throws NullPointerException with this message if controller() returns null.
     */
    public static CategoryContentPresenter provideController(AppModule instance) {
        return Preconditions.checkNotNull(instance.controller(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
