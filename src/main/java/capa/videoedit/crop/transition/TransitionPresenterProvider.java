/*
 * Turns the module's provideInteractor into a Factory of TransitionPresenter, which
 * TransitionComponentImpl wraps in DoubleCheck. Each get() here calls the module again; the
 * caching is left to that wrapper.
 */
package capa.videoedit.crop.transition;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class TransitionPresenterProvider implements Factory<TransitionPresenter> {
    private final TransitionBuilder.TransitionModule module;

    public TransitionPresenterProvider(TransitionBuilder.TransitionModule module) {
        this.module = module;
    }

    @Override public TransitionPresenter get() {
        return providePresenter(module);
    }

    public static TransitionPresenterProvider create(TransitionBuilder.TransitionModule module) {
        return new TransitionPresenterProvider(module);
    }

    public static TransitionPresenter providePresenter(TransitionBuilder.TransitionModule instance) {
        // A null from the module becomes a NullPointerException with this message instead of
        // reaching the controller.
        return Preconditions.checkNotNull(
                instance.provideInteractor(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
