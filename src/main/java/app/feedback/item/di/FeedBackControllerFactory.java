/*
 * Supplies the BannerImageHolder that ImageItemModule.presenter returns, calling the module again
 * on each get and throwing a NullPointerException on null. FeedBackImageItemComponent memoizes the
 * holder, so it sets one holder as presenter on every controller that component injects.
 */
package app.feedback.item.di;

import app.feedback.item.di.ImageItemBuilder.ImageItemModule;
import dagger.internal.Factory;

public final class FeedBackControllerFactory implements Factory<BannerImageHolder> {

  private final ImageItemModule module;

  public FeedBackControllerFactory(final ImageItemModule module) {

    this.module = module;
  }

  public static FeedBackControllerFactory create(final ImageItemModule module) {

    return new FeedBackControllerFactory(module);
  }

  public static BannerImageHolder provideFeedBackController(final ImageItemModule instance) {

    return dagger.internal.Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @java.lang.Override
  public BannerImageHolder get() {

    return provideFeedBackController(module);
  }
}
