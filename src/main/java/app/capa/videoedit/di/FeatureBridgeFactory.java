/*
 * Supplies the BackgroundEditor held by the component. get() calls provideFeatureBridge, which
 * fetches backgroundEditor() again each time and throws NullPointerException if it is null.
 */
package app.capa.videoedit.di;

import app.capa.videoedit.BackgroundEditor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureBridgeFactory implements Factory<BackgroundEditor> {
  /**
   * The only field; the component decides how the editor is scoped.
   */
  private final VideoEditDependencies component;

  public FeatureBridgeFactory(VideoEditDependencies component) {
    this.component = component;
  }

  @Override
  public BackgroundEditor get() {
    return provideFeatureBridge(component);
  }

  public static BackgroundEditor provideFeatureBridge(VideoEditDependencies component) {
    return Preconditions.checkNotNull(component.backgroundEditor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeatureBridgeFactory create(VideoEditDependencies component) {
    return new FeatureBridgeFactory(component);
  }
}
