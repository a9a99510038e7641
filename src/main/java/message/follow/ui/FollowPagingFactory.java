package message.follow.ui;

import message.follow.ui.FollowItemBuilder.FollowItemModule;
import app.recyclerview.inject.LifecycleEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import p.a.b0_2;

import s.m0;

/**
 * Calls the module on every get; the component's scoping limits that to once.
 */
public final class FollowPagingFactory implements Factory<b0_2<m0<LifecycleEvent, Integer>>> {
  private final FollowItemModule module;

  public FollowPagingFactory(FollowItemModule module) {
    this.module = module;
  }

  @Override
  public b0_2<m0<LifecycleEvent, Integer>> get() {
    return providePaging(module);
  }

  public static FollowPagingFactory create(FollowItemModule module) {
    return new FollowPagingFactory(module);
  }

  /**
   * A null from provideLifecycleObservable becomes a NullPointerException.
   */
  public static b0_2<m0<LifecycleEvent, Integer>> providePaging(FollowItemModule instance) {
    return Preconditions.checkNotNull(instance.provideLifecycleObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
