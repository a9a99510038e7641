/*
 * Supplies a CanvasRouter by calling canvasRouter() on the stored ActivityDependencies at every
 * get(), without caching. A null result throws a NullPointerException with the given message.
 * DaggerCanvasComponent wraps this factory so that one router is reused.
 */
package app.canvas.ui;

import app.canvas.ui.CanvasBuilder.ActivityDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CanvasPresenterProvider implements Factory<CanvasRouter> {
  private final ActivityDependencies module;

  public CanvasPresenterProvider(ActivityDependencies module) {
    this.module = module;
  }

  public static CanvasPresenterProvider create(ActivityDependencies module) {
    return new CanvasPresenterProvider(module);
  }

  public static CanvasRouter provideCanvasPresenter(ActivityDependencies module) {
    return Preconditions.checkNotNull(module.canvasRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CanvasRouter get() {
    return provideCanvasPresenter(module);
  }
}
