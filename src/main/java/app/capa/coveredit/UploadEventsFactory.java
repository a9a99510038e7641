/*
 * Supplies the parent's FloatViewClickedEvent BehaviorSubject; the component caches it and returns
 * it from uploadEvents().
 */
package app.capa.coveredit;

import app.capa.coveredit.AppProtos.AppComponent;
import app.caption.model.FloatViewClickedEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.BehaviorSubject;

public final class UploadEventsFactory implements Factory<BehaviorSubject<FloatViewClickedEvent>> {
  private final AppComponent module;

  public UploadEventsFactory(AppComponent module) {
    this.module = module;
  }

  @Override
  public BehaviorSubject<FloatViewClickedEvent> get() {
    // Every call reaches the parent; reuse comes only from the component's wrapper.
    return provideUploadEvents(module);
  }

  public static UploadEventsFactory create(AppComponent module) {
    return new UploadEventsFactory(module);
  }

  public static BehaviorSubject<FloatViewClickedEvent> provideUploadEvents(AppComponent instance) {
    // Null throws NullPointerException; a BehaviorSubject replays its latest event to each new
    // subscriber.
    return Preconditions.checkNotNull(instance.uploadEvents(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
