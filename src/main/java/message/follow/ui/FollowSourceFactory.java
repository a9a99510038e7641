/*
 * Wraps the module's provideUpdateObservable as a Factory of triples holding an Integer supplier,
 * a NotificationItem and an Object, which FollowComponent injects as the update stream.
 */
package message.follow.ui;

import message.follow.ui.FollowItemBuilder.FollowItemModule;
import app.entities2.NotificationItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import kotlin.Triple;

public final class FollowSourceFactory implements Factory<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, NotificationItem, Object>>> {
  private final FollowItemModule module;

  public FollowSourceFactory(FollowItemModule module) {
    this.module = module;
  }

  @Override
  public Observable<Triple<kotlin.jvm.functions.Function0<Integer>, NotificationItem, Object>> get() {
    return provideSource(module);
  }

  public static FollowSourceFactory create(FollowItemModule module) {
    return new FollowSourceFactory(module);
  }

  public static Observable<Triple<kotlin.jvm.functions.Function0<Integer>, NotificationItem, Object>> provideSource(FollowItemModule instance) {
    // No caching here: the shared stream comes from FollowComponent's DoubleCheck wrapper, and a
    // null from the module throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideUpdateObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
