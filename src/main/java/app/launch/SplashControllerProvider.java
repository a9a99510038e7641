/*
 * Supplies a SplashService from InterestModule.providePresenter and turns a null result into a
 * NullPointerException carrying the @Provides message.
 */
package app.launch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that gets the SplashService from the module's providePresenter on each get; caching is done
 * by DoubleCheck.
 */
public final class SplashControllerProvider implements Factory<SplashService> {
    private final InterestBuilder.InterestModule module;

    public SplashControllerProvider(InterestBuilder.InterestModule interestModule) {
        this.module = interestModule;
    }

    public static SplashControllerProvider create(InterestBuilder.InterestModule interestModule) {
        return new SplashControllerProvider(interestModule);
    }

    /**
     * The static form lets callers obtain the value without holding a factory; get delegates here
     * with the stored module.
     */
    public static SplashService provideController(InterestBuilder.InterestModule interestModule) {
        return Preconditions.checkNotNull(interestModule.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SplashService get() {
        return provideController(this.module);
    }
}
