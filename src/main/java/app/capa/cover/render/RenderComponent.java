/*
 * Wires a RenderViewController from a RenderModule and a RenderDeps collected by the nested
 * builder, and build() rejects either one if it is missing. The constructor wraps the module's
 * presenter factory in Dagger's DoubleCheck, so one presenter is created per component and reused.
 * inject() sets that presenter through PresenterInjector, then copies the activity, session and
 * image-compile subject from the deps onto the controller. A null from any deps method throws a
 * NullPointerException. The constructor runs initialize before returning, so the provider is ready
 * before any inject call.
 */
package app.capa.cover.render;

import app.core.controller.PresenterInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final  class  RenderComponent implements RenderViewBuilder.RenderViewComponent  {
  private final RenderViewBuilder.RenderDeps deps;

  /**
   * Assigned once in initialize. DoubleCheck makes every get() return the same presenter, so all
   * controllers injected by one component share it.
   */
  private Provider<RenderViewPresenter> renderProvider;

  private RenderComponent(RenderViewBuilder.RenderModule renderModuleParam, RenderViewBuilder.RenderDeps depsParam) {
    this.deps = depsParam;

    initialize(renderModuleParam, depsParam);

  }

  public static RenderComponentBuilder builder() {
    return new RenderComponentBuilder();
  }

  private void initialize(final RenderViewBuilder.RenderModule renderModuleParam, final RenderViewBuilder.RenderDeps depsParam) {
    this.renderProvider = DoubleCheck.provider(RenderModuleProvider.create(renderModuleParam));
  }

  @CanIgnoreReturnValue
  private RenderViewController injectFields(RenderViewController instance) {
    PresenterInjector.setPresenter(instance, renderProvider.get());
    // The deps are asked again on every injection rather than cached. If a call returns null,
    // checkNotNull throws with this message, and the fields written by earlier lines stay set.
    RenderViewControllerMembersInjector.injectActivity(instance , Preconditions.checkNotNull(deps.activity(), "Cannot return null from a non-@Nullable component method"));
    RenderViewControllerMembersInjector.injectSession(instance , Preconditions.checkNotNull(deps.session(), "Cannot return null from a non-@Nullable component method"));
    RenderViewControllerMembersInjector.injectImageCompileUpdate(instance , Preconditions.checkNotNull(deps.imageCompileUpdateSubject(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(RenderViewController controller) {
    injectFields(controller);
  }

  public static final  class  RenderComponentBuilder {
    private RenderViewBuilder.RenderModule renderModule;

    private RenderViewBuilder.RenderDeps deps;

    private RenderComponentBuilder() {
    }

    public RenderViewBuilder.RenderViewComponent build() {
      // checkBuilderRequirement throws an IllegalStateException naming the missing class if
      // module() or deps() was never called.
      Preconditions.checkBuilderRequirement(renderModule, RenderViewBuilder.RenderModule.class);
      Preconditions.checkBuilderRequirement(deps, RenderViewBuilder.RenderDeps.class);
      return new RenderComponent(renderModule, deps);
    }

    public RenderComponentBuilder module(RenderViewBuilder.RenderModule module) {
      this.renderModule = Preconditions.checkNotNull(module);
      return this;
    }

    public RenderComponentBuilder deps(RenderViewBuilder.RenderDeps deps) {
      this.deps = Preconditions.checkNotNull(deps);
      return this;
    }
  }
}
