/*
 * Supplies the collection update stream from the module's provideUpdateObservable; each item is a
 * Triple of an Integer-returning function, a KnowledgeCollection and an Object. get delegates to
 * the static provideCollections each time and does no caching of its own.
 */
package knowledge.collection.builder;

import com.lorvodex.top.knowledge.bean.KnowledgeCollection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import kotlin.Triple;
import kotlin.jvm.functions.Function0;

public final class CollectionsFactory implements Factory<Observable<Triple<Function0<Integer>, KnowledgeCollection, Object>>> {
    private final CollectionViewBuilder.CollectionModule module;

    public CollectionsFactory(final CollectionViewBuilder.CollectionModule module) {
        this.module = module;
    }

    public static CollectionsFactory create(final CollectionViewBuilder.CollectionModule module) {
        return new CollectionsFactory(module);
    }

    public static Observable<Triple<Function0<Integer>, KnowledgeCollection, Object>> provideCollections(final CollectionViewBuilder.CollectionModule instance) {
        // A null stream fails here with NullPointerException carrying this message, so the
        // controller never receives null through this path.
        return Preconditions.checkNotNull(instance.provideUpdateObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Observable<Triple<Function0<Integer>, KnowledgeCollection, Object>> get() {
        return provideCollections(module);
    }
}
