/*
 * Exposes the AppComponent's request-music subject as a Dagger Factory, asking the component again
 * on every get().
 */
package app.capa.bgm.injection;

import com.example.capa.v2.components.music.event.RequestMusic;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestMusicFactory implements Factory<io.reactivex.subjects.PublishSubject<RequestMusic>> {
  private final BgmModule.AppComponent appComponent;

  public RequestMusicFactory(BgmModule.AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  public static RequestMusicFactory create(BgmModule.AppComponent appComponent) {
    return new RequestMusicFactory(appComponent);
  }

  public static io.reactivex.subjects.PublishSubject<RequestMusic> provideRequestMusic(BgmModule.AppComponent instance) {
    // A null from requestMusic() throws NullPointerException with this message, so the controller
    // never receives a null subject through this path.
    return Preconditions.checkNotNull(instance.requestMusic(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public io.reactivex.subjects.PublishSubject<RequestMusic> get() {
    return provideRequestMusic(appComponent);
  }
}
