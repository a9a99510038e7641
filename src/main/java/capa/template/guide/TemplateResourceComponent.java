/*
 * Dagger component that gives a TemplateGuideController its presenter. The builder requires a
 * module and a draft dependency before build. The constructor then wraps the module's presenter
 * factory in DoubleCheck. As a result, the first inject asks the module once, and every later
 * controller receives the same TemplateGuidePresenter.
 */
package capa.template.guide;

import javax.inject.Provider;

import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class TemplateResourceComponent implements TemplateGuideBuilder.TemplateGuideComponent {
  private Provider<TemplateGuidePresenter> presenterProvider;

  public static TemplateResourceComponentBuilder builder() {
    return new TemplateResourceComponentBuilder();
  }

  private void initialize(final TemplateGuideBuilder.TemplateGuideModule module,
      final TemplateGuideBuilder.DraftDependency draftDependencyParam) {
    // DoubleCheck defers the first providePresenter call until a controller is injected, then
    // returns that cached presenter on every later get.
    this.presenterProvider = DoubleCheck.provider(ResourceProviderFactory.create(module));
  }

  /**
   * Sets only the presenter, through PresenterInjector.setPresenter. A null from the module fails
   * there with NullPointerException.
   */
  @CanIgnoreReturnValue
  private TemplateGuideController injectController(TemplateGuideController instance) {
    // presenterProvider is set in the constructor, so it is non-null whenever this runs.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(TemplateGuideController controller) {
    injectController(controller);
  }

  private TemplateResourceComponent(TemplateGuideBuilder.TemplateGuideModule module,
      TemplateGuideBuilder.DraftDependency draftDependencyParam) {
    initialize(module, draftDependencyParam);
  }

  public static final class TemplateResourceComponentBuilder {
    private TemplateGuideBuilder.TemplateGuideModule module;

    private TemplateGuideBuilder.DraftDependency draftDependency;

    /**
     * checkBuilderRequirement throws IllegalStateException when either setter was skipped, before
     * any component is built.
     */
    public TemplateGuideBuilder.TemplateGuideComponent build() {
      Preconditions.checkBuilderRequirement(module, TemplateGuideBuilder.TemplateGuideModule.class);
      Preconditions.checkBuilderRequirement(draftDependency, TemplateGuideBuilder.DraftDependency.class);
      return new TemplateResourceComponent(module, draftDependency);
    }

    public TemplateResourceComponentBuilder module(TemplateGuideBuilder.TemplateGuideModule module) {
      // Null fails immediately with NullPointerException instead of at build. A repeated call
      // replaces the earlier module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public TemplateResourceComponentBuilder draftDependency(
        TemplateGuideBuilder.DraftDependency draftDependency) {
      this.draftDependency = Preconditions.checkNotNull(draftDependency);
      return this;
    }

    private TemplateResourceComponentBuilder() {
    }
  }
}
