/*
 * Dagger factory whose binding is the TemplateProgressViewHolder returned by the interactor's
 * getViewHolder. get calls the static provide method, which does the lookup and the null check.
 */
package app.capa.template.progress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourceImporterFactory implements Factory<TemplateProgressViewHolder> {
  private final TemplateProgressBuilder.TemplateProgressInteractor interactor;

  public ResourceImporterFactory(TemplateProgressBuilder.TemplateProgressInteractor interactor) {
    this.interactor = interactor;
  }

  public static ResourceImporterFactory create(TemplateProgressBuilder.TemplateProgressInteractor interactor) {
    return new ResourceImporterFactory(interactor);
  }

  public static TemplateProgressViewHolder provideResourceImporter(
      TemplateProgressBuilder.TemplateProgressInteractor interactor) {
    // TemplateProgressingComponent passes this value to PresenterInjector.setPresenter for the
    // controller. A null from getViewHolder throws NullPointerException here instead.
    return Preconditions.checkNotNull(interactor.getViewHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TemplateProgressViewHolder get() {
    return provideResourceImporter(interactor);
  }
}
