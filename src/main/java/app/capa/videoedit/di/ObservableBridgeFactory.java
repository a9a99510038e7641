package app.capa.videoedit.di;

import app.capa.feature.video.videoedit.di.event.CaptionDeleteEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the CaptionDeleteEvent subject typed as p.a.g1.b, taken from captionEventSubject() on
 * every get() call.
 */
public final class ObservableBridgeFactory implements Factory<p.a.g1.b<CaptionDeleteEvent>> {
  private final VideoEditBuilder.Component component;

  public ObservableBridgeFactory(VideoEditBuilder.Component component) {
    this.component = component;
  }

  @Override
  public p.a.g1.b<CaptionDeleteEvent> get() {
    return provideObservableBridge(component);
  }

  public static p.a.g1.b<CaptionDeleteEvent> provideObservableBridge(VideoEditBuilder.Component component) {
    // A null from captionEventSubject() fails fast with NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNull(component.captionEventSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ObservableBridgeFactory create(VideoEditBuilder.Component component) {
    return new ObservableBridgeFactory(component);
  }
}
