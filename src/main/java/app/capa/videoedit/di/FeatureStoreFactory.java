/*
 * Supplies the component's TimelineEditor. get() calls provideFeatureStore, which fetches
 * timelineEditor() on every call and throws NullPointerException on a null result.
 */
package app.capa.videoedit.di;

import app.capa.videoedit.TimelineEditor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureStoreFactory implements Factory<TimelineEditor> {
  private final VideoEditDependencies component;

  public FeatureStoreFactory(VideoEditDependencies component) {
    this.component = component;
  }

  @Override
  public TimelineEditor get() {
    return provideFeatureStore(component);
  }

  /**
   * Static, so callers can take the editor straight from the component without creating a factory
   * instance.
   */
  public static TimelineEditor provideFeatureStore(VideoEditDependencies component) {
    return Preconditions.checkNotNull(component.timelineEditor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeatureStoreFactory create(VideoEditDependencies component) {
    return new FeatureStoreFactory(component);
  }
}
