/*
 * Wraps AppComponent.unitSubject() as a Dagger Factory so that the subject can be requested
 * through a Provider.
 */
package app.crop.di;

import app.crop.di.AppProtos.AppComponent;

import kotlin.Unit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the unit-typed subject; unlike most factories here it yields BehaviorSubject rather than
 * PublishSubject.
 */
public final class BgmController implements Factory<io.reactivex.subjects.BehaviorSubject<Unit>> {
  private final AppComponent component;

  public BgmController(AppComponent component) {
    this.component = component;
  }

  public static BgmController create(AppComponent component) {
    return new BgmController(component);
  }

  /**
   * Each call reads the component afresh and nothing is stored here, so any caching is the
   * caller's; a null result raises NullPointerException with the message shown.
   */
  public static io.reactivex.subjects.BehaviorSubject<Unit> provideUnitSubject(AppComponent component) {
    return Preconditions.checkNotNull(component.unitSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public io.reactivex.subjects.BehaviorSubject<Unit> get() {
    return provideUnitSubject(component);
  }
}
