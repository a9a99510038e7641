/*
 * Supplies a CaptionInteractor by calling provideInteractor() on the stored CaptionModule at every
 * get(), without caching. A null result throws a NullPointerException with the given message.
 * DaggerCaptionComponent wraps this factory so that one interactor is reused.
 */
package app.capa.videoedit.caption.di;

import app.capa.videoedit.caption.di.CaptionBuilder.CaptionModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CaptionPresenterProvider implements Factory<CaptionInteractor> {
  private final CaptionModule module;

  public CaptionPresenterProvider(CaptionModule module) {
    this.module = module;
  }

  public static CaptionPresenterProvider create(CaptionModule module) {
    return new CaptionPresenterProvider(module);
  }

  public static CaptionInteractor provideCaptionPresenter(CaptionModule module) {
    return Preconditions.checkNotNull(module.provideInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CaptionInteractor get() {
    return provideCaptionPresenter(module);
  }
}
