/*
 * Supplies the component's boolean flag. get() boxes the primitive result of provideBooleanFlag,
 * which reads booleanFlag() again on each call.
 */
package app.capa.videoedit.di;

import dagger.internal.Factory;

public final class BooleanFlagFactory implements Factory<Boolean> {
  private final VideoEditDependencies component;

  public BooleanFlagFactory(VideoEditDependencies component) {
    this.component = component;
  }

  @Override
  public Boolean get() {
    return provideBooleanFlag(component);
  }

  /**
   * Unlike the object providers, no null check is made here, since the result is a primitive.
   */
  public static boolean provideBooleanFlag(VideoEditDependencies component) {
    return component.booleanFlag();
  }

  public static BooleanFlagFactory create(VideoEditDependencies component) {
    return new BooleanFlagFactory(component);
  }
}
