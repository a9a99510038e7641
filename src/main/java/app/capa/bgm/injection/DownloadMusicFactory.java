/*
 * Exposes the AppComponent's download-music subject as a Dagger Factory, delegating each get() to
 * provideDownloadMusic with the stored component.
 */
package app.capa.bgm.injection;

import com.example.capa.v2.components.music.event.DownloadMusic;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DownloadMusicFactory implements Factory<io.reactivex.subjects.PublishSubject<DownloadMusic>> {
  private final BgmModule.AppComponent appComponent;

  public DownloadMusicFactory(BgmModule.AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  public static DownloadMusicFactory create(BgmModule.AppComponent appComponent) {
    return new DownloadMusicFactory(appComponent);
  }

  public static io.reactivex.subjects.PublishSubject<DownloadMusic> provideDownloadMusic(BgmModule.AppComponent instance) {
    // The static form lets callers obtain the value without a factory instance; a null result
    // fails with NullPointerException.
    return Preconditions.checkNotNull(instance.downloadMusic(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public io.reactivex.subjects.PublishSubject<DownloadMusic> get() {
    return provideDownloadMusic(appComponent);
  }
}
