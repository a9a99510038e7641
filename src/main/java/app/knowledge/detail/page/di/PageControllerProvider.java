/*
 * Supplies the page presenter by taking getRouter's result from the page module on each get, and
 * throws NullPointerException if it is null. PageComponent wraps it in a caching provider, so one
 * presenter serves the whole component.
 */
package app.knowledge.detail.page.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageControllerProvider implements Factory<DetailPagePresenter> {
  private final DetailPageBuilder.DetailPageModule detailPageModule;

  public PageControllerProvider(DetailPageBuilder.DetailPageModule detailPageModule) {
    this.detailPageModule = detailPageModule;
  }

  public static PageControllerProvider create(
      DetailPageBuilder.DetailPageModule detailPageModule) {
    return new PageControllerProvider(detailPageModule);
  }

  public static DetailPagePresenter provideController(
      DetailPageBuilder.DetailPageModule detailPageModule) {
    return Preconditions.checkNotNull(detailPageModule.getRouter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DetailPagePresenter get() {
    return provideController(this.detailPageModule);
  }
}
