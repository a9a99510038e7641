package app.crop.di;

import app.crop.di.AppProtos.AppComponent;

import s.b2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the unit-typed subject; unlike most factories here it yields p.a.g1.b rather than
 * p.a.g1.e.
 */
public final class BgmController implements Factory<p.a.g1.b<b2>> {
  private final AppComponent component;

  public BgmController(AppComponent component) {
    this.component = component;
  }

  public static BgmController create(AppComponent component) {
    return new BgmController(component);
  }

  public static p.a.g1.b<b2> provideUnitSubject(AppComponent component) {
    // Fails with NullPointerException when the component returns null.
    return Preconditions.checkNotNull(component.unitSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public p.a.g1.b<b2> get() {
    return provideUnitSubject(component);
  }
}
