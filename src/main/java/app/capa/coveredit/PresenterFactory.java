/*
 * Fetches the CoverEditRouter2 from the AppComponent; the component caches it and hands it to
 * PresenterInjector.setPresenter on each inject() call.
 */
package app.capa.coveredit;

import app.capa.coveredit.AppProtos.AppComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory<CoverEditRouter2> {
  private final AppComponent module;

  public PresenterFactory(AppComponent module) {
    this.module = module;
  }

  @Override
  public CoverEditRouter2 get() {
    return providePresenter(module);
  }

  public static PresenterFactory create(AppComponent module) {
    return new PresenterFactory(module);
  }

  public static CoverEditRouter2 providePresenter(AppComponent instance) {
    // Null throws NullPointerException here, before any controller field is set.
    return Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
