/*
 * Provides the parent's ImageCompileState PublishSubject. The component caches it, assigns it to
 * CoverEditController.imageCompileUpdate and returns it from imageCompileUpdate().
 */
package app.capa.coveredit;

import app.capa.cover.state.ImageCompileState;
import app.capa.coveredit.AppProtos.AppComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class ImageCompileUpdateFactory implements Factory<PublishSubject<ImageCompileState>> {
  private final AppComponent module;

  public ImageCompileUpdateFactory(AppComponent module) {
    this.module = module;
  }

  @Override
  public PublishSubject<ImageCompileState> get() {
    return provideImageCompileUpdate(module);
  }

  public static ImageCompileUpdateFactory create(AppComponent module) {
    return new ImageCompileUpdateFactory(module);
  }

  public static PublishSubject<ImageCompileState> provideImageCompileUpdate(AppComponent instance) {
    // Rejects null with NullPointerException. As a PublishSubject, the result delivers only states
    // emitted after a subscriber joins.
    return Preconditions.checkNotNull(instance.imageCompileUpdate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
