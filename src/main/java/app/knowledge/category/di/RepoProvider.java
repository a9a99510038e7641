/*
 * Supplies the CategoryHeaderRepository from CategoryModule.provideCategoryRepository() and checks
 * for null again on every get(). It holds no state besides the module, so sharing one repository
 * relies on the DoubleCheck wrapper in DaggerCategoryComponent.
 */
package app.knowledge.category.di;

import app.knowledge.category.di.CategoryBuilder.CategoryModule;

import app.knowledge.category.repository.CategoryHeaderRepository;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class RepoProvider implements Factory<CategoryHeaderRepository> {
    private final CategoryModule module;

    public RepoProvider(CategoryModule module) {
        this.module = module;
    }

    @Override
    public CategoryHeaderRepository get() {
        return provideRepo(module);
    }

    public static RepoProvider create(CategoryModule module) {
        return new RepoProvider(module);
    }

    public static CategoryHeaderRepository provideRepo(CategoryModule instance) {
        return Preconditions.checkNotNull(instance.provideCategoryRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
