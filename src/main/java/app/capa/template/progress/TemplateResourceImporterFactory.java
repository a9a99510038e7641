/*
 * Dagger factory that supplies the TemplateVideoBuilder binding, read from the interactor's
 * getProgressStore. TemplateProgressingComponent injects it into the controller's
 * templateResourceImporter field.
 */
package app.capa.template.progress;

import capa.template.editing.TemplateVideoBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TemplateResourceImporterFactory implements Factory<TemplateVideoBuilder> {
  private final TemplateProgressBuilder.TemplateProgressInteractor interactor;

  public TemplateResourceImporterFactory(TemplateProgressBuilder.TemplateProgressInteractor interactor) {
    this.interactor = interactor;
  }

  public static TemplateResourceImporterFactory create(
      TemplateProgressBuilder.TemplateProgressInteractor interactor) {
    return new TemplateResourceImporterFactory(interactor);
  }

  public static TemplateVideoBuilder provideTemplateResourceImporter(
      TemplateProgressBuilder.TemplateProgressInteractor interactor) {
    // getProgressStore must return non-null. Otherwise checkNotNull throws NullPointerException
    // with this message when the provider is first asked.
    return Preconditions.checkNotNull(interactor.getProgressStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TemplateVideoBuilder get() {
    return provideTemplateResourceImporter(interactor);
  }
}
