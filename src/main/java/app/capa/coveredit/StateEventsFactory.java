/*
 * Supplies the parent's CoverEditEventSource PublishSubject, which the component caches and
 * returns under three names: stateEvents(), guideAction() and getGuideAction().
 */
package app.capa.coveredit;

import app.capa.coveredit.AppProtos.AppComponent;
import capa.videocover.edit.cover.di.CoverEditEventSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class StateEventsFactory implements Factory<PublishSubject<CoverEditEventSource>> {
  private final AppComponent module;

  public StateEventsFactory(AppComponent module) {
    this.module = module;
  }

  @Override
  public PublishSubject<CoverEditEventSource> get() {
    // Each get() calls the parent again; sharing comes from the component's wrapper.
    return provideStateEvents(module);
  }

  public static StateEventsFactory create(AppComponent module) {
    return new StateEventsFactory(module);
  }

  public static PublishSubject<CoverEditEventSource> provideStateEvents(AppComponent instance) {
    // A null subject throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.stateEvents(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
