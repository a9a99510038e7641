/*
 * Exposes CategoryTabModule.getTabInfo() as a Factory of CategoryTabInfo, and get() and the static
 * provideRepo take one path, so a null fails the same way in both.
 */
package app.knowledge.category.content.tabs.di;

import app.knowledge.category.content.tabs.di.CategoryTabBuilder.CategoryTabModule;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

/**
 * Factory for CategoryTabInfo, taken from the module's getTabInfo() method.
 */
public final class TabRepoProvider implements Factory<CategoryTabInfo> {
    private final CategoryTabModule module;

    public TabRepoProvider(CategoryTabModule module) {
        this.module = module;
    }

    @Override
    public CategoryTabInfo get() {
        return provideRepo(module);
    }

    public static TabRepoProvider create(CategoryTabModule module) {
        return new TabRepoProvider(module);
    }

    public static CategoryTabInfo provideRepo(CategoryTabModule instance) {
        // The module is consulted on every call, and one shared CategoryTabInfo per tab component
        // comes from the DoubleCheck wrapper there.
        return Preconditions.checkNotNull(instance.getTabInfo(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
