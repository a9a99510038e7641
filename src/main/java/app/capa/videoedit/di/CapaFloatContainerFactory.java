/*
 * Provides the component's CapaFloatContainerLayout view. get() delegates to the static
 * provideCapaFloatContainerLayout, which fetches floatContainerLayout() each time and refuses
 * null.
 */
package app.capa.videoedit.di;

import com.lorvodex.capa.v2.feature.videoedit.modules.stickercontainer.CapaFloatContainerLayout;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CapaFloatContainerFactory implements Factory<CapaFloatContainerLayout> {
  /**
   * This is the only state. No layout instance is stored, so the component alone decides whether
   * repeated get() calls return the same view.
   */
  private final VideoEditDependencies component;

  public CapaFloatContainerFactory(VideoEditDependencies component) {
    this.component = component;
  }

  @Override
  public CapaFloatContainerLayout get() {
    return provideCapaFloatContainerLayout(component);
  }

  public static CapaFloatContainerFactory create(VideoEditDependencies component) {
    return new CapaFloatContainerFactory(component);
  }

  public static CapaFloatContainerLayout provideCapaFloatContainerLayout(VideoEditDependencies component) {
    return Preconditions.checkNotNull(component.floatContainerLayout(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
