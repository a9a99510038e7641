/*
 * Supplies the tab's KnowledgeTabItem by calling CategoryTabModule.getTabItem() on every get(),
 * and throws NullPointerException if the module returns null. The tab component wraps this in
 * DoubleCheck, so its getTabItem() and its injection share the first item produced.
 */
package app.knowledge.category.content.tabs.di;

import app.knowledge.category.content.tabs.di.CategoryTabBuilder.CategoryTabModule;

import com.lorvodex.top.knowledge.bean.KnowledgeTabItem;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class TabItemProvider implements Factory<KnowledgeTabItem> {
    private final CategoryTabModule module;

    public TabItemProvider(CategoryTabModule module) {
        this.module = module;
    }

    @Override
    public KnowledgeTabItem get() {
        return provideTabItem(module);
    }

    public static TabItemProvider create(CategoryTabModule module) {
        return new TabItemProvider(module);
    }

    public static KnowledgeTabItem provideTabItem(CategoryTabModule instance) {
        return Preconditions.checkNotNull(instance.getTabItem(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
