/*
 * Reads the CaptionListenerMarkerX subject from the AppComponent; CoverEditComponentImpl wraps
 * this factory in DoubleCheck and returns the cached subject from filterEvents().
 */
package app.capa.coveredit;

import app.capa.coveredit.AppProtos.AppComponent;
import app.caption.model.CaptionListenerMarkerX;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Supplies the parent's container-param BehaviorSubject, which replays the latest value to each new
 * subscriber.
 */
public final class FilterEventsFactory implements Factory<BehaviorSubject<CaptionListenerMarkerX>> {
  private final AppComponent module;

  public FilterEventsFactory(AppComponent module) {
    this.module = module;
  }

  @Override
  public BehaviorSubject<CaptionListenerMarkerX> get() {
    // Each call here reaches the parent again; only the component's wrapper reuses one result.
    return provideFilterEvents(module);
  }

  public static BehaviorSubject<CaptionListenerMarkerX> provideFilterEvents(AppComponent instance) {
    // A null subject throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.filterEvents(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FilterEventsFactory create(AppComponent module) {
    return new FilterEventsFactory(module);
  }
}
