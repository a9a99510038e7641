/*
 * Supplies the EditState PublishSubject from an AppComponent as a Dagger Factory, and every get()
 * reads the component again.
 */
package app.crop.di;

import app.capa.edit.crop.EditState;
import app.crop.di.AppProtos.AppComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerComponent implements Factory<io.reactivex.subjects.PublishSubject<EditState>> {
  private final AppComponent component;

  public DaggerComponent(AppComponent component) {
    this.component = component;
  }

  /**
   * A null from editStateSubject() becomes a NullPointerException here, so callers of get() never
   * receive null.
   */
  public static io.reactivex.subjects.PublishSubject<EditState> provideEditStateSubject(AppComponent component) {
    return Preconditions.checkNotNull(component.editStateSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DaggerComponent create(AppComponent component) {
    return new DaggerComponent(component);
  }

  @Override
  public io.reactivex.subjects.PublishSubject<EditState> get() {
    return provideEditStateSubject(component);
  }
}
