/*
 * Provides the HomeTabPresenter by calling HomeModule.router and throws a NullPointerException if
 * it returns null. HomeComponent caches this provider, so the presenter set on its HomeController
 * is made once per component.
 */
package app.home.inject;

import app.home.inject.HomeBuilder.HomeModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeControllerFactory implements Factory<HomeTabPresenter> {

    private final HomeModule module;

    public HomeControllerFactory(HomeModule module) {
        this.module = module;
    }

    public static HomeControllerFactory create(HomeModule module) {
        return new HomeControllerFactory(module);
    }

    public static HomeTabPresenter provideHomeController(HomeModule module) {
        return Preconditions.checkNotNull(module.router(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HomeTabPresenter get() {
        return provideHomeController(module);
    }
}
