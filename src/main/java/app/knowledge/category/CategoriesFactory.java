package app.knowledge.category;

import com.lorvodex.top.knowledge.bean.KnowledgeCategory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import p.a.b0_2;

import s.g1;
import s.t2.t.a;

/**
 * Each element carries a KnowledgeCategory with an Integer source and an Object payload; unscoped
 * unless wrapped.
 */
public final class CategoriesFactory implements Factory<b0_2<g1<a<Integer>, KnowledgeCategory, Object>>> {
    private final CategoryItemBuilder.CategoryItemModule module;

    public CategoriesFactory(final CategoryItemBuilder.CategoryItemModule module) {
        this.module = module;
    }

    public static CategoriesFactory create(final CategoryItemBuilder.CategoryItemModule module) {
        return new CategoriesFactory(module);
    }

    public static b0_2<g1<a<Integer>, KnowledgeCategory, Object>> provideCategories(final CategoryItemBuilder.CategoryItemModule instance) {
        // The module's update stream must not be null; null throws here, before
        // injectUpdateDateObservable runs.
        return Preconditions.checkNotNull(instance.getUpdateObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public b0_2<g1<a<Integer>, KnowledgeCategory, Object>> get() {
        return provideCategories(module);
    }
}
