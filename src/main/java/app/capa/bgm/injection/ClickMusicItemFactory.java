/*
 * Exposes the AppComponent's clickMusicItem() subject as a Dagger Factory, calling the component
 * again on every get() with no caching of its own.
 */
package app.capa.bgm.injection;

import capa.music.editor.BgmSelectEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClickMusicItemFactory implements Factory<io.reactivex.subjects.PublishSubject<BgmSelectEvent>> {
  private final BgmModule.AppComponent appComponent;

  public ClickMusicItemFactory(BgmModule.AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public io.reactivex.subjects.PublishSubject<BgmSelectEvent> get() {
    return provideClickMusicItem(appComponent);
  }

  public static io.reactivex.subjects.PublishSubject<BgmSelectEvent> provideClickMusicItem(BgmModule.AppComponent instance) {
    // A null from the component throws NullPointerException with this message instead of reaching
    // the controller.
    return Preconditions.checkNotNull(instance.clickMusicItem(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClickMusicItemFactory create(BgmModule.AppComponent appComponent) {
    return new ClickMusicItemFactory(appComponent);
  }
}
