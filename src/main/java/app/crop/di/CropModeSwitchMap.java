package app.crop.di;

import app.caption.model.PlayStateEvent;
import app.crop.di.AppProtos.AppComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the play-state subject, typed as p.a.g1.b; it adds no caching, and each get() reads
 * the component again.
 */
public final class CropModeSwitchMap implements Factory<p.a.g1.b<PlayStateEvent>> {
  private final AppComponent component;

  public CropModeSwitchMap(AppComponent component) {
    this.component = component;
  }

  public static CropModeSwitchMap create(AppComponent component) {
    return new CropModeSwitchMap(component);
  }

  public static p.a.g1.b<PlayStateEvent> providePlayStateSubject(AppComponent component) {
    // A null from the component fails here instead of surfacing later in the subscriber.
    return Preconditions.checkNotNull(component.playStateSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public p.a.g1.b<PlayStateEvent> get() {
    return providePlayStateSubject(component);
  }
}
