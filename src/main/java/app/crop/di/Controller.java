/*
 * Supplies the ScriptCropView from an AppComponent. LoginApi memoizes it with DoubleCheck, and
 * that single view becomes the presenter set on each CropController it injects.
 */
package app.crop.di;

import app.crop.di.AppProtos.AppComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Controller implements Factory<ScriptCropView> {
  private final AppComponent component;

  public Controller(AppComponent component) {
    this.component = component;
  }

  public static Controller create(AppComponent component) {
    return new Controller(component);
  }

  /**
   * A null from scriptCropView() throws NullPointerException.
   */
  public static ScriptCropView provideScriptCropView(AppComponent component) {
    return Preconditions.checkNotNull(component.scriptCropView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ScriptCropView get() {
    return provideScriptCropView(component);
  }
}
