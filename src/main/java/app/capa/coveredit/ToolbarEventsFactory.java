/*
 * Supplies the AppComponent's ImageCropParam PublishSubject; the component caches it with
 * DoubleCheck and returns it from toolbarEvents().
 */
package app.capa.coveredit;

import app.capa.cover.crop.ImageCropParam;
import app.capa.coveredit.AppProtos.AppComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class ToolbarEventsFactory implements Factory<PublishSubject<ImageCropParam>> {
  private final AppComponent module;

  public ToolbarEventsFactory(AppComponent module) {
    this.module = module;
  }

  @Override
  public PublishSubject<ImageCropParam> get() {
    // Not cached: a second get() calls the parent again.
    return provideToolbarEvents(module);
  }

  public static ToolbarEventsFactory create(AppComponent module) {
    return new ToolbarEventsFactory(module);
  }

  public static PublishSubject<ImageCropParam> provideToolbarEvents(AppComponent instance) {
    // Null throws NullPointerException; subscribers see only params emitted after they subscribe.
    return Preconditions.checkNotNull(instance.toolbarEvents(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
