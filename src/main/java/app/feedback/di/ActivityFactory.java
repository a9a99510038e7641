/*
 * Supplies the HostActivity held by a FeedBackModule2 as a Dagger factory: get delegates to the
 * static provideActivity, which asks the module for its activity and throws a NullPointerException
 * if the module returns null.
 */
package app.feedback.di;

import app.feedback.di.FeedBackBuilder.FeedBackModule2;
import dagger.internal.Factory;

public final class ActivityFactory implements Factory<app.base.HostActivity> {

  private final FeedBackModule2 module;

  public ActivityFactory(final FeedBackModule2 module) {

    this.module = module;
  }

  public static ActivityFactory create(final FeedBackModule2 module) {

    return new ActivityFactory(module);
  }

  public static app.base.HostActivity provideActivity(final FeedBackModule2 instance) {

    return dagger.internal.Preconditions.checkNotNull(instance.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @java.lang.Override
  public app.base.HostActivity get() {

    return provideActivity(module);
  }
}
