package app.capa.videoedit.di;

import app.capa.videoedit.TimelineEditor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Named as a store, but it provides the component's TimelineEditor, fetched again on every get()
 * call.
 */
public final class FeatureStoreFactory implements Factory<TimelineEditor> {
  private final VideoEditBuilder.Component component;

  public FeatureStoreFactory(VideoEditBuilder.Component component) {
    this.component = component;
  }

  @Override
  public TimelineEditor get() {
    return provideFeatureStore(component);
  }

  public static TimelineEditor provideFeatureStore(VideoEditBuilder.Component component) {
    // A null from timelineEditor() fails here with NullPointerException instead of reaching
    // consumers.
    return Preconditions.checkNotNull(component.timelineEditor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeatureStoreFactory create(VideoEditBuilder.Component component) {
    return new FeatureStoreFactory(component);
  }
}
