/*
 * Dagger factory whose binding is the TemplateProgressPresenter returned by the interactor's
 * getPresenter. TemplateProgressingComponent injects it into the controller's
 * templateDownloadManager field.
 */
package app.capa.template.progress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TemplateDownloadManagerFactory implements Factory<TemplateProgressPresenter> {
  private final TemplateProgressBuilder.TemplateProgressInteractor interactor;

  public TemplateDownloadManagerFactory(TemplateProgressBuilder.TemplateProgressInteractor interactor) {
    this.interactor = interactor;
  }

  public static TemplateDownloadManagerFactory create(
      TemplateProgressBuilder.TemplateProgressInteractor interactor) {
    return new TemplateDownloadManagerFactory(interactor);
  }

  public static TemplateProgressPresenter provideTemplateDownloadManager(
      TemplateProgressBuilder.TemplateProgressInteractor interactor) {
    // Throws NullPointerException when getPresenter returns null, so the controller field is never
    // set to null through this path.
    return Preconditions.checkNotNull(interactor.getPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TemplateProgressPresenter get() {
    return provideTemplateDownloadManager(interactor);
  }
}
