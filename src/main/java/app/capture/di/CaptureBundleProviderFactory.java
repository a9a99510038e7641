package app.capture.di;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the Bundle from the component module on each get(); scoping comes from the caller's
 * provider.
 */
public final class CaptureBundleProviderFactory implements Factory<Bundle> {
  private final AppProtos.AppComponent module;

  public CaptureBundleProviderFactory(AppProtos.AppComponent module) {
    this.module = module;
  }

  @Override
  public Bundle get() {
    return provideBundle(module);
  }

  public static CaptureBundleProviderFactory create(AppProtos.AppComponent module) {
    return new CaptureBundleProviderFactory(module);
  }

  public static Bundle provideBundle(AppProtos.AppComponent instance) {
    // A null Bundle is rejected here, so this path never gives the controller a null bundle.
    return Preconditions.checkNotNull(instance.bundle(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
