package knowledge.collection.builder;

import com.lorvodex.top.knowledge.bean.KnowledgeCollection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import p.a.b0_2;

import s.g1;
import s.t2.t.a;

/**
 * Elements carry a KnowledgeCollection with an Integer source and an Object payload; unscoped
 * unless wrapped.
 */
public final class CollectionsFactory implements Factory<b0_2<g1<a<Integer>, KnowledgeCollection, Object>>> {
    private final CollectionItemBuilder.CollectionModule module;

    public CollectionsFactory(final CollectionItemBuilder.CollectionModule module) {
        this.module = module;
    }

    public static CollectionsFactory create(final CollectionItemBuilder.CollectionModule module) {
        return new CollectionsFactory(module);
    }

    public static b0_2<g1<a<Integer>, KnowledgeCollection, Object>> provideCollections(final CollectionItemBuilder.CollectionModule instance) {
        // The module's update stream must not be null; null throws here, before the update stream
        // is injected into the controller.
        return Preconditions.checkNotNull(instance.provideUpdateObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public b0_2<g1<a<Integer>, KnowledgeCollection, Object>> get() {
        return provideCollections(module);
    }
}
