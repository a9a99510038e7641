/*
 * Adapts RenderModule.providePresenter() to a Dagger Factory. get() asks the module again on each
 * call, so caching is left to the DoubleCheck wrapper in RenderComponent. A null presenter raises
 * a NullPointerException with the message shown.
 */
package app.capa.cover.render;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final  class  RenderModuleProvider implements Factory<RenderViewPresenter> {
  private final RenderViewBuilder.RenderModule module;

  public RenderModuleProvider(RenderViewBuilder.RenderModule moduleParam) {
    this.module = moduleParam;
  }

  @Override
  public RenderViewPresenter get() {
    return provideRenderView(module);
  }

  public static RenderModuleProvider create(RenderViewBuilder.RenderModule module) {
    return new RenderModuleProvider(module);
  }

  public static RenderViewPresenter provideRenderView(RenderViewBuilder.RenderModule instance) {
    return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
