/*
 * Supplies the MultiTypeAdapter for the knowledge pages graph by calling the module's
 * provideViewState method. get and the static provideAdapter share one path, so a component can
 * either wrap an instance or call the static method directly.
 */
package app.knowledge.page.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageAdapterFactory implements Factory<com.drakeet.multitype.MultiTypeAdapter> {

    private final KnowledgePagesViewBuilder.KnowledgePagesModule module;

    public PageAdapterFactory(KnowledgePagesViewBuilder.KnowledgePagesModule module) {
        this.module = module;
    }

    public static PageAdapterFactory create(KnowledgePagesViewBuilder.KnowledgePagesModule module){
        return new PageAdapterFactory(module);
    }

    public static com.drakeet.multitype.MultiTypeAdapter provideAdapter(KnowledgePagesViewBuilder.KnowledgePagesModule module) {
        // A null from the module throws NullPointerException here, so it never reaches the
        // injected field.
        return Preconditions.checkNotNull(module.provideViewState(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public com.drakeet.multitype.MultiTypeAdapter get() {
        return provideAdapter(this.module);
    }
}
