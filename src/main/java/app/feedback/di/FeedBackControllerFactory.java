/*
 * Supplies the FeedBackPresenter returned by a FeedBackModule2's presenter method on each get,
 * throwing a NullPointerException instead of returning null. Nothing is cached here;
 * FeedBackComponent wraps this factory so that one presenter is reused.
 */
package app.feedback.di;

import app.feedback.di.FeedBackBuilder.FeedBackModule2;
import dagger.internal.Factory;

public final class FeedBackControllerFactory implements Factory<FeedBackPresenter> {

  private final FeedBackModule2 module;

  public FeedBackControllerFactory(final FeedBackModule2 module) {

    this.module = module;
  }

  public static FeedBackControllerFactory create(final FeedBackModule2 module) {

    return new FeedBackControllerFactory(module);
  }

  public static FeedBackPresenter provideFeedBackController(final FeedBackModule2 instance) {

    return dagger.internal.Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @java.lang.Override
  public FeedBackPresenter get() {

    return provideFeedBackController(module);
  }
}
