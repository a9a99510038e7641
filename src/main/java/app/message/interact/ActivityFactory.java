/*
 * Adapts the module's provideActivity() to a Dagger Factory of HostActivity, which
 * InteractMsgComponent wraps in a caching provider; each get() on this factory alone calls the
 * module again.
 */
package app.message.interact;

import app.base.HostActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<HostActivity> {
  private final InteractMsgBuilder.InteractMsgModule module;

  public ActivityFactory(InteractMsgBuilder.InteractMsgModule module) {
    this.module = module;
  }

  @Override
  public HostActivity get() {
    return provideActivity(module);
  }

  public static ActivityFactory create(InteractMsgBuilder.InteractMsgModule module) {
    return new ActivityFactory(module);
  }

  public static HostActivity provideActivity(InteractMsgBuilder.InteractMsgModule instance) {
    // A null from the module throws NullPointerException with this message instead of injecting
    // null.
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
