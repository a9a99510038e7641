/*
 * Supplies the row's lifecycle stream, made of LifecycleEvent values each paired with an Integer,
 * by reading the module's getLifecycleObservable() on each get(). DaggerVariantAComponent caches
 * the result and injects it as the controller's lifecycle observable.
 */
package app.like.view;

import app.recyclerview.inject.LifecycleEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import kotlin.Pair;

public final class ProvideListFactory implements Factory<Observable<Pair<LifecycleEvent, Integer>>> {
  private final DescItemBuilder.DescItemModule module;

  public ProvideListFactory(DescItemBuilder.DescItemModule module) {
    this.module = module;
  }

  public static ProvideListFactory create(DescItemBuilder.DescItemModule module) {
    return new ProvideListFactory(module);
  }

  public static Observable<Pair<LifecycleEvent, Integer>> provideList(DescItemBuilder.DescItemModule instance) {
    // A null stream fails here with NullPointerException, at injection time, rather than later
    // when something tries to subscribe.
    return Preconditions.checkNotNull(instance.getLifecycleObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Observable<Pair<LifecycleEvent, Integer>> get() {
    return provideList(module);
  }
}
