/*
 * Supplies the category name as a String from CategoryTabModule.getCategoryTitle(), checked for
 * null on each get(). An empty title passes the check, and repeated calls reach the module again
 * unless the Factory is wrapped in a caching Provider.
 */
package app.knowledge.category.content.tabs.di;

import app.knowledge.category.content.tabs.di.CategoryTabBuilder.CategoryTabModule;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class TabNameProvider implements Factory<String> {
    private final CategoryTabModule module;

    public TabNameProvider(CategoryTabModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideName(module);
    }

    public static TabNameProvider create(CategoryTabModule module) {
        return new TabNameProvider(module);
    }

    public static String provideName(CategoryTabModule instance) {
        return Preconditions.checkNotNull(instance.getCategoryTitle(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
