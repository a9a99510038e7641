/*
 * Exposes the component's ClipChangeEvent PublishSubject through the Factory interface, so code
 * that needs a Provider can reach it.
 */
package app.crop.di;

import app.caption.model.ClipChangeEvent;
import app.crop.di.AppProtos.AppComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BgmRepository implements Factory<io.reactivex.subjects.PublishSubject<ClipChangeEvent>> {
  private final AppComponent component;

  public BgmRepository(AppComponent component) {
    this.component = component;
  }

  public static BgmRepository create(AppComponent component) {
    return new BgmRepository(component);
  }

  /**
   * Static so callers can fetch the subject without an instance, and get() routes here. A null
   * from clipChangeSubject() ends in NullPointerException.
   */
  public static io.reactivex.subjects.PublishSubject<ClipChangeEvent> provideClipChangeSubject(AppComponent component) {
    return Preconditions.checkNotNull(component.clipChangeSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public io.reactivex.subjects.PublishSubject<ClipChangeEvent> get() {
    return provideClipChangeSubject(component);
  }
}
