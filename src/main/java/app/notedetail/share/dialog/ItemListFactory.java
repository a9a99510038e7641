/*
 * Supplies the Observable of LifecycleEvent and Integer pairs from the module's
 * provideLifecycleObservable, and throws NullPointerException if it is null. ShareItemComponent
 * memoizes it with DoubleCheck as streamProvider and passes it to injectLifecycleObservable.
 */
package app.notedetail.share.dialog;

import app.recyclerview.inject.LifecycleEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.Pair;

public final class ItemListFactory implements Factory<io.reactivex.Observable<Pair<LifecycleEvent, Integer>>> {
  private final ShareItemRouter.ShareItemModule module;

  public ItemListFactory(ShareItemRouter.ShareItemModule module) {
    this.module = module;
  }

  @Override 
  public io.reactivex.Observable<Pair<LifecycleEvent, Integer>> get() {
    return provideItemList(module);
  }

  public static ItemListFactory create(ShareItemRouter.ShareItemModule module) {
    return new ItemListFactory(module);
  }

  public static io.reactivex.Observable<Pair<LifecycleEvent, Integer>> provideItemList(ShareItemRouter.ShareItemModule instance) {
    // The null check runs on every call, so a module that returns null fails here instead of later
    // inside the controller.
    return Preconditions.checkNotNull(instance.provideLifecycleObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
