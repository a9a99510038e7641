/*
 * Supplies the component's FilterEditor. get() delegates to provideTrackBridge, which calls
 * filterEditor() every time and throws NullPointerException if it returns null.
 */
package app.capa.videoedit.di;

import app.capa.videoedit.FilterEditor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackBridgeFactory implements Factory<FilterEditor> {
  private final VideoEditDependencies component;

  public TrackBridgeFactory(VideoEditDependencies component) {
    this.component = component;
  }

  @Override
  public FilterEditor get() {
    return provideTrackBridge(component);
  }

  /**
   * Static creator; the factory it returns holds only the component reference.
   */
  public static TrackBridgeFactory create(VideoEditDependencies component) {
    return new TrackBridgeFactory(component);
  }

  public static FilterEditor provideTrackBridge(VideoEditDependencies component) {
    return Preconditions.checkNotNull(component.filterEditor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
