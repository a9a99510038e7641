/*
 * Supplies the category update stream from the module's getUpdateObservable; each item is a Triple
 * of an Integer-returning function, a KnowledgeCategory and an Object. The static
 * provideCategories holds the logic so it can be used without a factory instance. get delegates to
 * it and calls the module again each time.
 */
package app.knowledge.category;

import com.lorvodex.top.knowledge.bean.KnowledgeCategory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import kotlin.Triple;
import kotlin.jvm.functions.Function0;

public final class CategoriesFactory implements Factory<Observable<Triple<Function0<Integer>, KnowledgeCategory, Object>>> {
    private final KnowledgeCategoryBuilder.CategoryItemModule module;

    public CategoriesFactory(final KnowledgeCategoryBuilder.CategoryItemModule module) {
        this.module = module;
    }

    public static CategoriesFactory create(final KnowledgeCategoryBuilder.CategoryItemModule module) {
        return new CategoriesFactory(module);
    }

    public static Observable<Triple<Function0<Integer>, KnowledgeCategory, Object>> provideCategories(final KnowledgeCategoryBuilder.CategoryItemModule instance) {
        // A null from the module throws NullPointerException with this message here, at provision,
        // instead of reaching the controller.
        return Preconditions.checkNotNull(instance.getUpdateObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Observable<Triple<Function0<Integer>, KnowledgeCategory, Object>> get() {
        return provideCategories(module);
    }
}
