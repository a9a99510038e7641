/*
 * Exposes the BgmPresenter from the AppComponent as a Dagger Factory; each get() calls presenter()
 * again, and a null presenter throws NullPointerException.
 */
package app.capa.bgm.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory<BgmPresenter> {
  private final BgmModule.AppComponent appComponent;

  public PresenterFactory(BgmModule.AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  public static PresenterFactory create(BgmModule.AppComponent appComponent) {
    return new PresenterFactory(appComponent);
  }

  /**
   * Static, so it can be called with any AppComponent without creating a factory.
   */
  public static BgmPresenter providePresenter(BgmModule.AppComponent instance) {
    return Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BgmPresenter get() {
    return providePresenter(appComponent);
  }
}
