package app.capa.videoedit.di;

import app.capa.videoedit.property.beautify.BeautifyPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory exposing the BeautifyPresenter held by the component; each get() asks the component
 * again, so any caching or scoping is up to the component.
 */
public final class TimelineStateFactory implements Factory<BeautifyPresenter> {
  private final VideoEditDependencies component;

  public TimelineStateFactory(VideoEditDependencies component) {
    this.component = component;
  }

  @Override
  public BeautifyPresenter get() {
    return provideTimelineState(component);
  }

  public static BeautifyPresenter provideTimelineState(VideoEditDependencies component) {
    // A null from component.timelineState() fails here with NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNull(component.timelineState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TimelineStateFactory create(VideoEditDependencies component) {
    return new TimelineStateFactory(component);
  }
}
