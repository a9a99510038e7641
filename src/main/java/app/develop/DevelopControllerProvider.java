/*
 * Dagger factory supplying the DevelopPresenter through DevelopModule.provideInteractor, calling
 * the module again on every get since nothing is cached here.
 */
package app.develop;

import dagger.internal.Preconditions;

public final class DevelopControllerProvider implements dagger.internal.Factory<DevelopPresenter> {
    private final DevelopBuilder.DevelopModule module;

    public DevelopControllerProvider(DevelopBuilder.DevelopModule developModule) {
        this.module = developModule;
    }

    public static DevelopControllerProvider create(DevelopBuilder.DevelopModule developModule) {
        return new DevelopControllerProvider(developModule);
    }

    /**
     * Rejects a null presenter with a NullPointerException, so injection can never hand null to
     * PresenterInjector.setPresenter; get simply delegates here with the stored module.
     */
    public static DevelopPresenter provideInstance(DevelopBuilder.DevelopModule developModule) {
        DevelopPresenter provideInteractor = developModule.provideInteractor();
        Preconditions.checkNotNull(provideInteractor, "Cannot return null from a non-@Nullable @Provides method");
        return provideInteractor;
    }

    @Override
    public DevelopPresenter get() {
        return provideInstance(this.module);
    }
}
