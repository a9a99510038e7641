/*
 * Supplies the lifecycle observable of Pair<LifecycleEvent, Integer> from the module's
 * provideLifecycleObservable. Both get and the static provideSecond run the same module call and
 * null check. The component stores this factory in its thirdProvider field.
 */
package app.develop.switchitem;

import app.recyclerview.inject.LifecycleEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import kotlin.Pair;

public final class ProvideSecondFactory implements Factory<Observable<Pair<LifecycleEvent, Integer>>> {
  private final SwitchItemRouter.SwitchItemModule module;

  public ProvideSecondFactory(SwitchItemRouter.SwitchItemModule module) {
    this.module = module;
  }

  @Override
  public Observable<Pair<LifecycleEvent, Integer>> get() {
    return provideSecond(module);
  }

  public static ProvideSecondFactory create(SwitchItemRouter.SwitchItemModule module) {
    return new ProvideSecondFactory(module);
  }

  public static Observable<Pair<LifecycleEvent, Integer>> provideSecond(SwitchItemRouter.SwitchItemModule instance) {
    // A null observable from the module throws NullPointerException here rather than reaching the
    // controller.
    return Preconditions.checkNotNull(instance.provideLifecycleObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
