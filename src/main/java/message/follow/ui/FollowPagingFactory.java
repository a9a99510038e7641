/*
 * Wraps the module's provideLifecycleObservable as a Factory of LifecycleEvent and Integer pairs;
 * FollowComponent caches its result so every bound controller gets one stream.
 */
package message.follow.ui;

import message.follow.ui.FollowItemBuilder.FollowItemModule;
import app.recyclerview.inject.LifecycleEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import kotlin.Pair;

public final class FollowPagingFactory implements Factory<Observable<Pair<LifecycleEvent, Integer>>> {
  private final FollowItemModule module;

  public FollowPagingFactory(FollowItemModule module) {
    this.module = module;
  }

  @Override
  public Observable<Pair<LifecycleEvent, Integer>> get() {
    return providePaging(module);
  }

  public static FollowPagingFactory create(FollowItemModule module) {
    return new FollowPagingFactory(module);
  }

  public static Observable<Pair<LifecycleEvent, Integer>> providePaging(FollowItemModule instance) {
    // Direct calls skip that cache and reach the module every time; a null stream throws
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideLifecycleObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
