/*
 * Hands out the RefreshTransitionEvent PublishSubject owned by an AppComponent, through Dagger's
 * Factory interface.
 */
package app.crop.di;

import app.caption.model.RefreshTransitionEvent;
import app.crop.di.AppProtos.AppComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CapaToast implements Factory<io.reactivex.subjects.PublishSubject<RefreshTransitionEvent>> {
  private final AppComponent component;

  public CapaToast(AppComponent component) {
    this.component = component;
  }

  public static CapaToast create(AppComponent component) {
    return new CapaToast(component);
  }

  /**
   * Does no work beyond a null check: the component's subject is returned as is, and null raises
   * NullPointerException. Every get() repeats this call, so no value is held here.
   */
  public static io.reactivex.subjects.PublishSubject<RefreshTransitionEvent> provideRefreshTransitionSubject(AppComponent component) {
    return Preconditions.checkNotNull(component.refreshTransitionSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public io.reactivex.subjects.PublishSubject<RefreshTransitionEvent> get() {
    return provideRefreshTransitionSubject(component);
  }
}
