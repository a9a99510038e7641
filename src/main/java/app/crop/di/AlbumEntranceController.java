/*
 * Supplies the SelectClipEvent PublishSubject from an AppComponent. LoginApi wraps
 * create(component) in DoubleCheck, so within one LoginApi the subject is fetched once and shared
 * by injection and selectClipSubject().
 */
package app.crop.di;

import app.caption.model.SelectClipEvent;
import app.crop.di.AppProtos.AppComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlbumEntranceController implements Factory<io.reactivex.subjects.PublishSubject<SelectClipEvent>> {
  private final AppComponent component;

  public AlbumEntranceController(AppComponent component) {
    this.component = component;
  }

  public static AlbumEntranceController create(AppComponent component) {
    return new AlbumEntranceController(component);
  }

  /**
   * Fails with NullPointerException if the component returns null; otherwise returns the
   * component's subject unchanged.
   */
  public static io.reactivex.subjects.PublishSubject<SelectClipEvent> provideSelectClipSubject(AppComponent component) {
    return Preconditions.checkNotNull(component.selectClipSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public io.reactivex.subjects.PublishSubject<SelectClipEvent> get() {
    return provideSelectClipSubject(component);
  }
}
