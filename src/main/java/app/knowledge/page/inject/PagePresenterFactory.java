/*
 * Provides the KnowledgePagesPresenter by calling the module's providePresenter, through either
 * the instance get or the static providePresenter.
 */
package app.knowledge.page.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PagePresenterFactory implements Factory<KnowledgePagesPresenter> {

    private final KnowledgePagesViewBuilder.KnowledgePagesModule module;

    public PagePresenterFactory(KnowledgePagesViewBuilder.KnowledgePagesModule module) {
        this.module = module;
    }

    public static PagePresenterFactory create(KnowledgePagesViewBuilder.KnowledgePagesModule module) {
        return new PagePresenterFactory(module);
    }

    public static KnowledgePagesPresenter providePresenter(KnowledgePagesViewBuilder.KnowledgePagesModule module) {
        // There is no caching here. Wrapped in DoubleCheck by PageComponent, the module is asked
        // once; used raw, it is asked on every get. A null result throws NullPointerException.
        return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public KnowledgePagesPresenter get() {
        return providePresenter(this.module);
    }

}
