/*
 * Turns CategoryContentModule.providePresenter() into a Factory of CategoryContentPresenter. get()
 * delegates to the static provideController, which calls the module again every time, so any
 * caching has to come from a wrapper such as the DoubleCheck used by the content component.
 */
package app.knowledge.category.content;

import app.knowledge.category.content.CategoryContentBuilder.CategoryContentModule;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class CategoryControllerProvider implements Factory<CategoryContentPresenter> {
    private final CategoryContentModule module;

    public CategoryControllerProvider(CategoryContentModule module) {
        this.module = module;
    }

    @Override
    public CategoryContentPresenter get() {
        return provideController(module);
    }

    public static CategoryControllerProvider create(CategoryContentModule module) {
        return new CategoryControllerProvider(module);
    }

    public static CategoryContentPresenter provideController(CategoryContentModule instance) {
        return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
