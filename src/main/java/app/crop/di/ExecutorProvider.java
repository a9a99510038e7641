package app.crop.di;

import app.capa.edit.crop.SliceIndexProvider;
import app.crop.di.AppProtos.AppComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the slice index provider; every get() goes back to the component and nothing is
 * stored between calls.
 */
public final class ExecutorProvider implements Factory<SliceIndexProvider> {
  private final AppComponent component;

  public ExecutorProvider(AppComponent component) {
    this.component = component;
  }

  public static ExecutorProvider create(AppComponent component) {
    return new ExecutorProvider(component);
  }

  public static SliceIndexProvider provideSliceIndexProvider(AppComponent component) {
    // Throws NullPointerException if the component returns null, keeping the provider non-null for
    // everything injected with it.
    return Preconditions.checkNotNull(component.sliceIndexProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SliceIndexProvider get() {
    return provideSliceIndexProvider(component);
  }
}
