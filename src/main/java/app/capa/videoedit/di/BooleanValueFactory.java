/*
 * Exposes the module's boolean value as a Dagger Factory of Boolean: get() autoboxes the primitive
 * from provideBooleanValue, which has no null check, unlike the subject factories in this package.
 */
package app.capa.videoedit.di;

import dagger.internal.Factory;

public final class BooleanValueFactory implements Factory<Boolean> {
  private final VideoEditDependencies module;

  public BooleanValueFactory(VideoEditDependencies module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideBooleanValue(module);
  }

  public static BooleanValueFactory create(VideoEditDependencies module) {
    return new BooleanValueFactory(module);
  }

  public static boolean provideBooleanValue(VideoEditDependencies module) {
    return module.booleanValue();
  }
}
