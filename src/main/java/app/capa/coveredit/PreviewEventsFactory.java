/*
 * Passes the AppComponent's AddStickerEvent PublishSubject to CoverEditComponentImpl, which keeps
 * the first result and returns it from previewEvents().
 */
package app.capa.coveredit;

import app.capa.coveredit.AppProtos.AppComponent;
import app.caption.model.AddStickerEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class PreviewEventsFactory implements Factory<PublishSubject<AddStickerEvent>> {
  private final AppComponent module;

  public PreviewEventsFactory(AppComponent module) {
    this.module = module;
  }

  @Override
  public PublishSubject<AddStickerEvent> get() {
    // Not cached here: every get() calls the parent.
    return providePreviewEvents(module);
  }

  public static PublishSubject<AddStickerEvent> providePreviewEvents(AppComponent instance) {
    // Null is refused with NullPointerException and this message; subscribers of the
    // PublishSubject see only later events.
    return Preconditions.checkNotNull(instance.previewEvents(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PreviewEventsFactory create(AppComponent module) {
    return new PreviewEventsFactory(module);
  }
}
