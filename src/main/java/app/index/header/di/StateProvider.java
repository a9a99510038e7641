/*
 * Wraps the header module's provideController() as a Factory. This class calls the module on every
 * get(), but HomeHeaderComponent caches the factory through DoubleCheck, so the module is asked at
 * most once per component.
 */
package app.index.header.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the header presenter of type HomeHeaderPresenter, taken from the module's
 * provideController() on each get().
 */
public final class StateProvider
    implements Factory<HomeHeaderPresenter> {


  private final HomeHeaderBuilder.HomeHeaderModule component;

  public StateProvider(HomeHeaderBuilder.HomeHeaderModule component) {
    this.component = component;
  }

  public static StateProvider create(HomeHeaderBuilder.HomeHeaderModule component) {
    return new StateProvider(component);
  }

  public static HomeHeaderPresenter provideState(HomeHeaderBuilder.HomeHeaderModule instance) {
    return Preconditions.checkNotNull(instance.provideController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HomeHeaderPresenter get() {
    return provideState(component);
  }
}
