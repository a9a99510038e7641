/*
 * Supplies the MultiTypeAdapter held by an AppComponent as a Dagger Factory. get() caches nothing,
 * so each call asks the component again. A null from component.adapter() fails with a
 * NullPointerException carrying the message below.
 */
package app.crop.di;

import app.crop.di.AppProtos.AppComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterFactory implements Factory<me.drakeet.multitype.MultiTypeAdapter> {
  private final AppComponent component;

  public AdapterFactory(AppComponent component) {
    this.component = component;
  }

  public static me.drakeet.multitype.MultiTypeAdapter provideAdapter(AppComponent component) {
    return Preconditions.checkNotNull(component.adapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AdapterFactory create(AppComponent component) {
    return new AdapterFactory(component);
  }

  @Override
  public me.drakeet.multitype.MultiTypeAdapter get() {
    return provideAdapter(component);
  }
}
