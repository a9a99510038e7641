package capa.cover.edit.pagejump.di;

import app.core.controller.PresenterInjector;
import capa.cover.edit.pagejump.di.PageJumpBuilder.AppDependency;
import capa.cover.edit.pagejump.di.PageJumpBuilder.PageJumpComponent;
import l.m.c.a.CanIgnoreReturnValue;
import m.m.DoubleCheck;
import m.m.Preconditions;
import q.b.Provider;

/**
 * Component for page jumping. It supplies the controller's presenter from the module, and the
 * activity plus two actions from the parent dependency.
 */
public final class PageJumpComponentImpl implements PageJumpComponent {
  private final AppDependency appDependency;

  private Provider<PageJumpPresenter> pageJumpProvider;

  private void initialize(PageJumpBuilder.PageJumpModule pageJumpModule,
      final PageJumpBuilder.AppDependency appDependency) {
    // The presenter provider is built from the module alone; appDependency is not read at this
    // point.
    this.pageJumpProvider = DoubleCheck.b(PageJumpModuleFactory.create(pageJumpModule));
  }

  @CanIgnoreReturnValue
  private PageJumpController injectPageJumpController(PageJumpController controller) {
    // The presenter is set first, matching the order used in PageJumpControllerMembersInjector.
    PresenterInjector.setPresenter(controller, pageJumpProvider.get());

    // The stored dependency is read again on every bind. Values may therefore differ between binds
    // if the parent returns new ones.
    final PageJumpBuilder.AppDependency appDependency = this.appDependency;

    // Any null from activity(), exitAction() or guideAction() aborts the bind part-way. The fields
    // set before it stay assigned.
    PageJumpControllerMembersInjector.injectActivity(
        controller,
        Preconditions.checkNotNull(
            appDependency.activity(),
            "Cannot return null from a non-@Nullable component method")
    );

    PageJumpControllerMembersInjector.injectExitAction(
        controller,
        Preconditions.checkNotNull(
            appDependency.exitAction(),
            "Cannot return null from a non-@Nullable component method")
    );

    PageJumpControllerMembersInjector.injectGuideAction(
        controller,
        Preconditions.checkNotNull(
            appDependency.guideAction(),
            "Cannot return null from a non-@Nullable component method")
    );

    return controller;
  }

  @Override
  public void inject(PageJumpController controller) {
    injectPageJumpController(controller);
  }

  /**
   * Private constructor; instances come only from Builder.build(), which has already checked both
   * inputs.
   */
  private PageJumpComponentImpl(final PageJumpBuilder.PageJumpModule pageJumpModule,
      final PageJumpBuilder.AppDependency appDependency) {
    this.appDependency = appDependency;
    initialize(pageJumpModule, appDependency);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private PageJumpBuilder.PageJumpModule pageJumpModule;

    private PageJumpBuilder.AppDependency appDependency;

    private Builder() {
    }

    /**
     * Fails if either the module or the dependency was never set.
     */
    public PageJumpBuilder.PageJumpComponent build() {
      Preconditions.checkBuilderRequirement(pageJumpModule, PageJumpBuilder.PageJumpModule.class);
      Preconditions.checkBuilderRequirement(appDependency, PageJumpBuilder.AppDependency.class);
      return new PageJumpComponentImpl(pageJumpModule, appDependency);
    }

    public Builder pageJumpModule(PageJumpBuilder.PageJumpModule pageJumpModule) {
      this.pageJumpModule = Preconditions.checkNotNull(pageJumpModule);
      return this;
    }

    public Builder appDependency(PageJumpBuilder.AppDependency appDependency) {
      this.appDependency = Preconditions.checkNotNull(appDependency);
      return this;
    }
  }
}
