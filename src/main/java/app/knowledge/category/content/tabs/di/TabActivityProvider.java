/*
 * Supplies the CategoryTabPresenter, not an activity: get() and the static provideActivity both
 * call CategoryTabModule.getPresenter() and reject a null with NullPointerException. Each call
 * reaches the module again, so the tab component wraps this factory in DoubleCheck to keep one
 * presenter.
 */
package app.knowledge.category.content.tabs.di;

import app.knowledge.category.content.tabs.di.CategoryTabBuilder.CategoryTabModule;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class TabActivityProvider implements Factory<CategoryTabPresenter> {
    private final CategoryTabModule module;

    public TabActivityProvider(CategoryTabModule module) {
        this.module = module;
    }

    @Override
    public CategoryTabPresenter get() {
        return provideActivity(module);
    }

    public static TabActivityProvider create(CategoryTabModule module) {
        return new TabActivityProvider(module);
    }

    public static CategoryTabPresenter provideActivity(CategoryTabModule instance) {
        return Preconditions.checkNotNull(instance.getPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
