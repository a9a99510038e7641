/*
 * Passes through the AppComponent's AddedTextEvent PublishSubject, which CoverEditComponentImpl
 * caches and exposes as cropEvents().
 */
package app.capa.coveredit;

import app.capa.coveredit.AppProtos.AppComponent;
import app.caption.model.AddedTextEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class CropEventsFactory implements Factory<PublishSubject<AddedTextEvent>> {
  private final AppComponent module;

  public CropEventsFactory(AppComponent module) {
    this.module = module;
  }

  @Override
  public PublishSubject<AddedTextEvent> get() {
    // Calls the parent on every get(); the single-instance behavior comes only from the
    // DoubleCheck wrapper in the component.
    return provideCropEvents(module);
  }

  public static PublishSubject<AddedTextEvent> provideCropEvents(AppComponent instance) {
    // A null from the parent throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.cropEvents(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CropEventsFactory create(AppComponent module) {
    return new CropEventsFactory(module);
  }
}
