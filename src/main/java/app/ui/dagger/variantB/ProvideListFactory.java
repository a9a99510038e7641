/*
 * Supplies the lifecycle stream of LifecycleEvent and Integer pairs by calling the interactor's
 * getLifecycleObservable() on each get(). DaggerVariantBComponent caches the result and hands it
 * to injectLifecycleObservable for the EmptyController.
 */
package app.ui.dagger.variantB;

import app.recyclerview.inject.LifecycleEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import kotlin.Pair;

public final class ProvideListFactory implements Factory<Observable<Pair<LifecycleEvent, Integer>>> {
  private final EmptyRouterBuilder.EmptyInteractor module;

  public ProvideListFactory(EmptyRouterBuilder.EmptyInteractor module) {
    this.module = module;
  }

  public static ProvideListFactory create(EmptyRouterBuilder.EmptyInteractor module) {
    return new ProvideListFactory(module);
  }

  public static Observable<Pair<LifecycleEvent, Integer>> provideList(EmptyRouterBuilder.EmptyInteractor instance) {
    // A null observable fails here with NullPointerException, so the controller never receives a
    // null lifecycle stream from this factory.
    return Preconditions.checkNotNull(instance.getLifecycleObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Observable<Pair<LifecycleEvent, Integer>> get() {
    return provideList(module);
  }
}
