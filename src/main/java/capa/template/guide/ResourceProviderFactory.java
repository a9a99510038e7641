/*
 * Dagger factory that supplies the TemplateGuidePresenter returned by the module's
 * providePresenter. TemplateResourceComponent wraps it in DoubleCheck and uses the result as the
 * controller's presenter.
 */
package capa.template.guide;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourceProviderFactory implements Factory<TemplateGuidePresenter> {
  private final TemplateGuideBuilder.TemplateGuideModule module;

  public ResourceProviderFactory(TemplateGuideBuilder.TemplateGuideModule module) {
    this.module = module;
  }

  public static ResourceProviderFactory create(TemplateGuideBuilder.TemplateGuideModule module) {
    return new ResourceProviderFactory(module);
  }

  public static TemplateGuidePresenter provideResource(TemplateGuideBuilder.TemplateGuideModule module) {
    // Throws NullPointerException with this message if providePresenter returns null, so no
    // controller gets a null presenter this way.
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TemplateGuidePresenter get() {
    return provideResource(module);
  }
}
