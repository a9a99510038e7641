/*
 * Supplies the observable of LifecycleEvent and Integer pairs by calling the module's
 * getLifecycleObservable every time get runs. The component keeps only the first result through
 * DoubleCheck.
 */
package app.notedetail.dislike;

import app.recyclerview.inject.LifecycleEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import kotlin.Pair;

public final class ItemSourceFactory implements Factory<Observable<Pair<LifecycleEvent, Integer>>> {
  private final DislikeCategoryRouter.DislikeCategoryModule module;

  public ItemSourceFactory(DislikeCategoryRouter.DislikeCategoryModule module) {
    this.module = module;
  }

  public static ItemSourceFactory create(DislikeCategoryRouter.DislikeCategoryModule module) {
    return new ItemSourceFactory(module);
  }

  public static Observable<Pair<LifecycleEvent, Integer>> provideItemSource(
      DislikeCategoryRouter.DislikeCategoryModule module) {
    // Rejects a null from the module with a NullPointerException before it can be injected as the
    // lifecycle observable.
    return Preconditions.checkNotNull(module.getLifecycleObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Observable<Pair<LifecycleEvent, Integer>> get() {
    return provideItemSource(module);
  }
}
