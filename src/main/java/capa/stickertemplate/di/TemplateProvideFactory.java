/*
 * Supplies the TemplateSelectionPresenter from the dependency module's presenter() on each get();
 * TemplateContainerComponent wraps this factory in DoubleCheck, so within one component the module
 * is asked only once.
 */
package capa.stickertemplate.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TemplateProvideFactory implements Factory<TemplateSelectionPresenter> {
  private final TemplateComponent.TemplateDependencyModule module;

  public TemplateProvideFactory(TemplateComponent.TemplateDependencyModule module) {
    this.module = module;
  }

  @Override
  public TemplateSelectionPresenter get() {
    return provideTemplate(module);
  }

  public static TemplateProvideFactory create(TemplateComponent.TemplateDependencyModule module) {
    return new TemplateProvideFactory(module);
  }

  public static TemplateSelectionPresenter provideTemplate(TemplateComponent.TemplateDependencyModule module) {
    // A null presenter from the module throws NullPointerException with this message rather than
    // reaching PresenterInjector.
    return Preconditions.checkNotNull(module.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
