/*
 * Adapts FollowItemModule.provideController to a Factory of the FollowMessageHolder that
 * FollowComponent sets as presenter.
 */
package message.follow.ui;

import message.follow.ui.FollowItemBuilder.FollowItemModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowModelFactory implements Factory<FollowMessageHolder> {
  private final FollowItemModule module;

  public FollowModelFactory(FollowItemModule module) {
    this.module = module;
  }

  @Override
  public FollowMessageHolder get() {
    return provideFollowModel(module);
  }

  public static FollowModelFactory create(FollowItemModule module) {
    return new FollowModelFactory(module);
  }

  public static FollowMessageHolder provideFollowModel(FollowItemModule instance) {
    // The module is asked on each get; a null result throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
