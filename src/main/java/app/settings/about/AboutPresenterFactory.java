/*
 * Supplies an AboutPresenter by calling the About module's providePresenter(), and fails with a
 * NullPointerException if that returns null. AboutComponent wraps it in DoubleCheck, so one
 * presenter serves the whole component.
 */
package app.settings.about;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutPresenterFactory implements Factory<AboutPresenter> {
  private final AboutBuilder.AboutModule module;

  public AboutPresenterFactory(AboutBuilder.AboutModule module) {
    this.module = module;
  }

  @Override
  public AboutPresenter get() {
    return providePresenter(module);
  }

  public static AboutPresenterFactory create(AboutBuilder.AboutModule module) {
    return new AboutPresenterFactory(module);
  }

  public static AboutPresenter providePresenter(AboutBuilder.AboutModule instance) {
    return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
