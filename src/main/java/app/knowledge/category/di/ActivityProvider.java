/*
 * Supplies the CategoryPresenter, not an activity, by calling CategoryModule.provideInteractor()
 * on each get() and throwing NullPointerException on null. DaggerCategoryComponent caches it with
 * DoubleCheck so that one presenter serves the whole component.
 */
package app.knowledge.category.di;

import app.knowledge.category.di.CategoryBuilder.CategoryModule;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<CategoryPresenter> {
    private final CategoryModule module;

    public ActivityProvider(CategoryModule module) {
        this.module = module;
    }

    @Override
    public CategoryPresenter get() {
        return provideActivity(module);
    }

    public static ActivityProvider create(CategoryModule module) {
        return new ActivityProvider(module);
    }

    public static CategoryPresenter provideActivity(CategoryModule instance) {
        return Preconditions.checkNotNull(instance.provideInteractor(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
