/*
 * Dagger factory for the ChannelDataSource, obtained from the module's provideViewState on each
 * request. IndexComponent memoizes it with DoubleCheck and injects the result into
 * IndexPresenter.guideManager.
 */
package app.index;

import app.guide.di.ChannelDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GuideManagerFactory implements Factory<ChannelDataSource> {
  private final IndexBuilder.IndexModule module;

  public GuideManagerFactory(IndexBuilder.IndexModule module) {
    this.module = module;
  }

  public static GuideManagerFactory create(IndexBuilder.IndexModule module) {
    return new GuideManagerFactory(module);
  }

  /**
   * A null result throws NullPointerException here, so a missing data source fails when first
   * requested.
   */
  public static ChannelDataSource provideGuideManager(IndexBuilder.IndexModule instance) {
    return Preconditions.checkNotNull(instance.provideViewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChannelDataSource get() {
    return provideGuideManager(module);
  }
}
