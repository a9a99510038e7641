package app.feed.di.cache;

import app.feed.di.cache.FootRouter.FootInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory reading the view holder from the interactor on every get; a null result is passed to
 * Preconditions.checkNotNull with the non-null provides message.
 */
public final class ModelProvider implements Factory<FootViewHolder> {
    private final FootInteractor component;

    public ModelProvider(FootInteractor component2) {
        this.component = component2;
    }

    @Override
    public FootViewHolder get() {
        return provideModel(this.component);
    }

    public static ModelProvider create(FootInteractor component2) {
        return new ModelProvider(component2);
    }

    public static FootViewHolder provideModel(FootInteractor component2) {
        return Preconditions.checkNotNull(component2.getViewHolder(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
