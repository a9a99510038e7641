/*
 * Reads the CaptionListenerMarkerZ PublishSubject from the AppComponent; CoverEditComponentImpl
 * returns the cached result from both stickerEvents() and captionListenerMarkerUpdate().
 */
package app.capa.coveredit;

import app.capa.coveredit.AppProtos.AppComponent;
import app.caption.model.CaptionListenerMarkerZ;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

/**
 * Forwards the parent's text-style subject; all holders share this one instance.
 */
public final class StickerEventsFactory implements Factory<PublishSubject<CaptionListenerMarkerZ>> {
  private final AppComponent module;

  public StickerEventsFactory(AppComponent module) {
    this.module = module;
  }

  @Override
  public PublishSubject<CaptionListenerMarkerZ> get() {
    // This get() itself does not cache: every call asks the parent.
    return provideStickerEvents(module);
  }

  public static StickerEventsFactory create(AppComponent module) {
    return new StickerEventsFactory(module);
  }

  public static PublishSubject<CaptionListenerMarkerZ> provideStickerEvents(AppComponent instance) {
    // A null subject throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.stickerEvents(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
